package android.databinding;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Static entry points that return bindings through the shared DataBinderMapperImpl. The default component sDefaultComponent stays
 * null.
 */
public class DataBindingUtil {
    private static DataBinderMapper sMapper;
    private static DataBindingComponent sDefaultComponent;

    static {
        DataBindingUtil.sMapper = new DataBinderMapperImpl();
        DataBindingUtil.sDefaultComponent = null;
    }

    public DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutResId) {
        return DataBindingUtil.setContentView(activity, layoutResId, DataBindingUtil.sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutResId, DataBindingComponent bindingComponent) {
        // The layout must be set first so the content frame already holds its children; all of
        // them, from index 0, are bound.
        activity.setContentView(layoutResId);
        return DataBindingUtil.bindToAddedViews(bindingComponent, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutResId);
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return (T) DataBindingUtil.sMapper.getDataBinder(bindingComponent, view, layoutId);
    }

    // Binds the children added from firstChildIndex on; a single new child is bound on its own.
    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent bindingComponent, ViewGroup viewGroup, int firstChildIndex, int layoutId) {
        ViewDataBinding binding;
        int childCount = viewGroup.getChildCount();
        int newChildren = childCount - firstChildIndex;
        // Zero or several new children take the array path, which the mapper answers with null.
        if (newChildren != 1) {
            View[] views = new View[newChildren];
            int index = 0;
            while (index < newChildren) {
                views[index] = viewGroup.getChildAt(index + firstChildIndex);
                index += 1;
            }

            binding = DataBindingUtil.bind(bindingComponent, views, layoutId);
        } else {
            // Inflated children are appended, so the last index holds the one new child.
            binding = DataBindingUtil.bind(bindingComponent, viewGroup.getChildAt(childCount - 1), layoutId);
        }

        return (T) binding;
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return (T) DataBindingUtil.sMapper.getDataBinder(bindingComponent, views, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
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
        return useChildren != 0 ? DataBindingUtil.bindToAddedViews(bindingComponent, parent, childrenCount, layoutId) : DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View view) {
        return DataBindingUtil.bind(view, DataBindingUtil.sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T bind(View view, DataBindingComponent bindingComponent) {
        // A binding already attached to the view is returned without reading its tag.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null) {
            Object tag = view.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            int layoutId = DataBindingUtil.sMapper.getLayoutId((String) tag);
            if (layoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            binding = DataBindingUtil.sMapper.getDataBinder(bindingComponent, view, layoutId);
        }

        return (T) binding;
    }

    public static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
