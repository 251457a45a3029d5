package com.cynemex.ai13.entity;

/**
 * Result of an image request, handed to AiInterface.Listener2.
 */
public class ImgResultBean {
}
