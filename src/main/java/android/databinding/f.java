package android.databinding;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static entry points that return bindings through the shared d. The default component b stays
 * null.
 */
public class f {
    private static d a;
    private static e b;

    static {
        f.a = new d();
        f.b = null;
    }

    public f() {
    }

    public static <T extends ae> T a(Activity activity, int layoutResId) {
        return f.a(activity, layoutResId, f.b);
    }

    public static <T extends ae> T a(Activity activity, int layoutResId, e bindingComponent) {
        // The layout must be set first so the content frame already holds its children; all of
        // them, from index 0, are bound.
        activity.setContentView(layoutResId);
        return f.a(bindingComponent, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutResId);
    }

    static <T extends ae> T a(e bindingComponent, View view, int layoutId) {
        return (T) f.a.a(bindingComponent, view, layoutId);
    }

    // Binds the children added from firstChildIndex on; a single new child is bound on its own.
    private static <T extends ae> T a(e bindingComponent, ViewGroup viewGroup, int firstChildIndex, int layoutId) {
        ae binding;
        int childCount = viewGroup.getChildCount();
        int newChildren = childCount - firstChildIndex;
        // Zero or several new children take the array path, which d answers with null.
        if (newChildren != 1) {
            View[] views = new View[newChildren];
            int index = 0;
            while (index < newChildren) {
                views[index] = viewGroup.getChildAt(index + firstChildIndex);
                index += 1;
            }

            binding = f.a(bindingComponent, views, layoutId);
        } else {
            // Inflated children are appended, so the last index holds the one new child.
            binding = f.a(bindingComponent, viewGroup.getChildAt(childCount - 1), layoutId);
        }

        return (T) binding;
    }

    static <T extends ae> T a(e bindingComponent, View[] views, int layoutId) {
        return (T) f.a.a(bindingComponent, views, layoutId);
    }

    public static <T extends ae> T a(LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToParent, e bindingComponent) {
        int useChildren;
        int childrenCount;
        if (parent != null && attachToParent) {
            useChildren = 1;
        } else {
            useChildren = 0;
        }

        if (useChildren != 0) {
            // This count is taken before inflating, so it is the index of the first child the
            // inflate adds.
            childrenCount = parent.getChildCount();
        } else {
            childrenCount = 0;
        }

        View view = inflater.inflate(layoutId, parent, attachToParent);
        return useChildren != 0 ? f.a(bindingComponent, parent, childrenCount, layoutId) : f.a(bindingComponent, view, layoutId);
    }

    public static <T extends ae> T a(View view) {
        return f.a(view, f.b);
    }

    public static <T extends ae> T a(View view, e bindingComponent) {
        // A binding already attached to the view is returned without reading its tag.
        ae binding = f.b(view);
        if (binding == null) {
            Object tag = view.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            int layoutId = f.a.a((String) tag);
            if (layoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            binding = f.a.a(bindingComponent, view, layoutId);
        }

        return (T) binding;
    }

    public static e a() {
        return f.b;
    }

    public static <T extends ae> T b(View view) {
        return (T) ae.getBinding(view);
    }
}
