// Stands in for android.databinding.DataBinderMapper of the data-binding runtime library, which is
// not served: the type DataBindingUtil looks layouts up through. The app's DataBinderMapperImpl
// (generated for its layouts) fills it in.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);
}
