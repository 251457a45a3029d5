/*
 * Calls the network layer directly and observes its answers as EventBus events: Events queues each
 * AutoLoginEvent and DeleteUserEvent, and next takes them in arrival order, failing after 15 s or
 * on an unexpected type. BackendServer is prepared first with users, membership or one-key tokens,
 * and the assertions afterwards compare CacheUtils and the backend's records.
 */
package com.cynemex.ai13.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cynemex.ai13.Screens;
import com.cynemex.ai13.net.InterfaceManager.LoginNet;
import com.cynemex.ai13.net.common.dto.TokenDto;
import com.cynemex.ai13.net.constants.FeatureEnum;
import com.cynemex.ai13.net.event.AutoLoginEvent;
import com.cynemex.ai13.net.event.DeleteUserEvent;
import com.cynemex.ai13.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import membership.MembershipUtils;
import stubs.BackendServer;
import stubs.Servers;

/**
 * The account rules the network layer keeps with the backend: who may sign in, where membership comes
 * from, and what cancelling an account asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    public static class Events {
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

        @Subscribe
        public void on(AutoLoginEvent event) {
            received.add(event);
        }

        @Subscribe
        public void on(DeleteUserEvent event) {
            received.add(event);
        }
    }

    private final Events events = new Events();
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        Servers.start();
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Unregistered after each test so that events of later tests don't land in this instance's
        // queue.
        EventBus.getDefault().unregister(events);
        screens.closeAll();
    }

    @SuppressWarnings("unchecked")
    private <T> T next(Class<T> type) throws InterruptedException {
        // Events are consumed in order, so an unexpected earlier event fails the type check
        // instead of being skipped.
        Object event = events.received.poll(15, TimeUnit.SECONDS);
        assertNotNull("no " + type.getSimpleName(), event);
        assertEquals(type, event.getClass());
        return (T) event;
    }

    private static String userName() {
        return CacheUtils.getUserPassword().getUserName();
    }

    @Test
    public void membershipIsWhatTheBackendReportsForTheSignedInAccount() throws Exception {
        BackendServer.addUser("rules-b", "secret12");
        LoginNet.login("rules-b", "secret12");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        // Signing in alone grants nothing: the right stays off and payment stays required until
        // the backend marks the account.
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        assertTrue(CacheUtils.isNeedPay());

        BackendServer.setMember("rules-b", true);
        // resetLoginDate refreshes the cached account state, which another AutoLoginEvent reports;
        // the cached right is read only after that event.
        LoginNet.resetLoginDate();
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertTrue(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        assertTrue(MembershipUtils.isMember());

        CacheUtils.exitLogin();
        // Signing out clears the cached right at once, with no event to wait for.
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        assertTrue(CacheUtils.isNeedPay());
    }

    @Test
    public void oneKeyTokenFromTheLauncherSignsInAndCancelAsksNoPasswordOfThatAccount() throws Exception {
        // MainActivity is opened before the token is posted, since the test's premise is that the
        // launcher acts on the token.
        screens.open(MainActivity.class, null);
        BackendServer.addOneKeyToken("carrier-token-1", "13800000001");

        EventBus.getDefault().post(new TokenDto("carrier-token-1"));
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertEquals("13800000001", userName());

        // logoutAccount2 takes no password: the one-key account is cancelled without one, and the
        // backend then no longer holds the number.
        LoginNet.logoutAccount2();
        assertTrue(next(DeleteUserEvent.class).isSuccess());
        assertFalse(BackendServer.hasUser("13800000001"));
    }

    @Test
    public void cancelWithAWrongPasswordKeepsTheAccount() throws Exception {
        BackendServer.addUser("rules-c", "secret12");
        LoginNet.login("rules-c", "secret12");
        assertTrue(next(AutoLoginEvent.class).isSuccess());

        // A password other than the account's is refused with the backend's message; the cached
        // account name and the backend user both stay.
        LoginNet.logoutAccount("secret99");
        DeleteUserEvent refused = next(DeleteUserEvent.class);
        assertFalse(refused.isSuccess());
        assertEquals("密码错误", refused.getMsg());
        assertEquals("rules-c", userName());
        assertTrue(BackendServer.hasUser("rules-c"));
    }
}
