/** Stand-in for predictor's CNActivityStack (the library is not public): a stack of activities; exit() finishes them all. */
package com.predictor.library.utils;

import android.app.Activity;

import java.util.Stack;

public class CNActivityStack {
    private static final CNActivityStack INSTANCE = new CNActivityStack();
    private final Stack<Activity> stack = new Stack<>();

    private CNActivityStack() {
    }

    public static CNActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        stack.push(activity);
    }

    public void exit() {
        while (!stack.isEmpty()) {
            Activity activity = stack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
