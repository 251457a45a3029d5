package androidx.databinding;

/**
 * The binding component interface data binding generates for each app; this app's layouts use no
 * binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
