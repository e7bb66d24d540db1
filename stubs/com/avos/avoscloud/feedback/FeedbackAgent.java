package com.avos.avoscloud.feedback;

/**
 * Stand-in for LeanCloud's feedback agent (type only); its server is not reachable here.
 */
public class FeedbackAgent {
}
