/*
 * Keeps a stack of live activities, pushed by add and dropped by remove, and uses it to close
 * screens in bulk. returnHome unwinds from the top until one activity is left. finishActivity
 * closes every tracked activity of one class. exitToLogin opens the login screen and finishes the
 * others. exit finishes the tracked activities and then kills the process.
 */
package com.velrelio.qiqu.manager;

import android.app.Activity;
import android.content.Context;

import com.velrelio.qiqu.ui.LoginWechatActivity;

import java.util.Iterator;
import java.util.Stack;

public class AppManager {

    public Stack<Activity> mStack;

    public static class Singleton {
        public static final AppManager INSTANCE = new AppManager();
    }

    public static AppManager getInstance() {
        return Singleton.INSTANCE;
    }

    private AppManager() {
        mStack = new Stack<>();
    }

    /**
     * Null is ignored. The same activity can be pushed twice, and removal then drops only its
     * first occurrence.
     */
    public void add(Activity activity) {
        if (activity != null) {
            mStack.push(activity);
        }
    }

    public void remove(Activity activity) {
        removeActivityFromStack(activity);
    }

    // 堆栈移除
    private boolean removeActivityFromStack(Activity activity) {
        // The contains check makes the result report whether anything was removed; finish relies
        // on it to skip activities this stack does not track.
        if (null != activity && mStack.contains(activity)) {
            mStack.remove(activity);
            return true;
        } else {
            return false;
        }
    }

    // 结束除了某个界面之外的的所有界面
    public void returnHome() {
        // Each step finishes the top entry, which finish also removes from the stack. With three
        // tracked activities, two are finished and the bottom one stays.
        if (mStack.size() > 1) {
            Activity activity = mStack.peek();
            finish(activity);
            returnHome();
        }
    }

    public void finish(Activity activity) {
        try {
            if (activity != null && removeActivityFromStack(activity)) {
                // An activity that is already finishing is removed from the stack but not finished
                // again.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishActivity(Class<?> cls) {
        if (null != mStack) {
            // The iterator's own remove lets the stack shrink during the walk. Null entries are
            // dropped along the way.
            Iterator<Activity> iterator = mStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity == null) {
                    iterator.remove();
                    continue;
                }
                if (activity.getClass().equals(cls)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    public void exitToLogin(Context context) {
        LoginWechatActivity.start(context);

        if (null != mStack) {
            try {
                for (int i = 0, size = mStack.size(); i < size; i++) {
                    // Activity.finish is called directly, so entries stay in the stack and the
                    // indices stay valid until clear empties it. A login activity already in the
                    // stack keeps running but is dropped from tracking.
                    if (mStack.get(i).getClass() != LoginWechatActivity.class) {
                        mStack.get(i).finish();
                    }
                }
                if (null != mStack) {
                    mStack.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != mStack) {
                    mStack.clear();
                }
            } finally {
                if (null != mStack) {
                    mStack.clear();
                }
            }
        }
    }

    // 退出应用
    public void exit() {
        if (null != mStack) {
            try {
                for (int i = 0, size = mStack.size(); i < size; i++) {
                    finish(mStack.get(i));
                }

                if (null != mStack) {
                    mStack.clear();
                }


                // The catch and finally repeat the clear and the kill, so the process still ends
                // if finishing an activity throws.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
                if (null != mStack) {
                    mStack.clear();
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } finally {
                if (null != mStack) {
                    mStack.clear();
                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }
    }
}
