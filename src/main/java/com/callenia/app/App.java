/*
 * Keeps a static handle to the running App, starts Hawk storage at launch, and tracks every live
 * Activity through lifecycle callbacks so screens can be finished by class or all at once. The
 * list grows in onActivityCreated and shrinks in onActivityDestroyed, and both finishing methods
 * walk a copy of it.
 */
package com.callenia.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /**
     * Set in onCreate; getInstance returns null until the Application has been created.
     */
    private static App instance;

    private final List<Activity> allActivities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Hawk has to be initialized before any Hawk read or write, such as the token deletion in
        // doReLogin.
        Hawk.init(this).build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                allActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                allActivities.remove(activity);
            }
        });
    }

    /**
     * 关闭指定类的界面
     */
    public void finishActivity(Class<?> cls) {
        // Walks a copy so removals made by onActivityDestroyed cannot disturb the loop; the match
        // is on the exact class, so subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(allActivities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有界面
     */
    public void removeAllActivity() {
        for (Activity activity : new ArrayList<>(allActivities)) {
            activity.finish();
        }
    }
}
