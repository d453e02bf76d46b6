/*
 * Stand-in for xUtils 2's ViewUtils (xUtils is not served by any registry here). inject really
 * injects by reflection: each @ViewInject field of the object's class (and its own superclasses)
 * gets the view of that id, and each @OnClick / @OnItemClick method is set as the click / item-click
 * listener of its views. Views are looked up in the activity, or in the given view.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    /** The handler is an activity: its views are looked up in its window. */
    public static void inject(Object activity) {
        // Anything but an activity throws here, a lone view included; xUtils also has
        // inject(View), which fills the view's own fields from that view.
        if (!(activity instanceof Activity)) {
            throw new IllegalArgumentException("not an activity: " + activity);
        }
        inject(activity, ((Activity) activity).getWindow().getDecorView());
    }

    public static void inject(Object handler, View root) {
        for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            for (Field f : c.getDeclaredFields()) {
                ViewInject vi = f.getAnnotation(ViewInject.class);
                if (vi == null) {
                    continue;
                }
                View v = root.findViewById(vi.value());
                if (v != null) {
                    try {
                        f.setAccessible(true);
                        f.set(handler, v);
                    } catch (IllegalAccessException | IllegalArgumentException e) {
                        // As the real library does, a view of another type is logged and skipped.
                        Log.e("ViewUtils", "cannot inject " + f + " with " + v, e);
                    }
                }
            }
            for (Method m : c.getDeclaredMethods()) {
                OnClick click = m.getAnnotation(OnClick.class);
                if (click != null) {
                    m.setAccessible(true);
                    for (int id : click.value()) {
                        View v = root.findViewById(id);
                        if (v != null) {
                            v.setOnClickListener(new ClickListener(handler, m));
                        }
                    }
                }
                OnItemClick itemClick = m.getAnnotation(OnItemClick.class);
                if (itemClick != null) {
                    m.setAccessible(true);
                    for (int id : itemClick.value()) {
                        View v = root.findViewById(id);
                        if (v != null) {
                            setItemClickListener(v, new ClickListener(handler, m));
                        }
                    }
                }
            }
        }
    }

    /** Any view with a setOnItemClickListener(AdapterView.OnItemClickListener), as the real library finds it. */
    private static void setItemClickListener(View v, ClickListener listener) {
        try {
            v.getClass().getMethod("setOnItemClickListener", AdapterView.OnItemClickListener.class).invoke(v, listener);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("view " + v + " takes no item click listener", e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    private static final class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
        private final Object handler;
        private final Method method;

        ClickListener(Object handler, Method method) {
            this.handler = handler;
            this.method = method;
        }

        @Override
        public void onClick(View v) {
            call(v);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            call(parent, view, position, id);
        }

        private void call(Object... args) {
            try {
                method.invoke(handler, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
