// Stands in for the app's generated mapper (android.databinding.DataBinderMapperImpl, in d.java)
// while that is out of the build (it names every binding class, so it comes in after all of them):
// finds a layout's binding class by the data-binding compiler's naming rule
// (layout activity_home -> com.pelnora.mobile110.databinding.ActivityHomeBinding).
package android.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

class BindingClassMapper extends DataBinderMapper {
    private static final String APP_PACKAGE = "com.pelnora.mobile110";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        StringBuilder name = new StringBuilder(APP_PACKAGE + ".databinding.");
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("Binding").toString())
                    .getMethod("bind", View.class, DataBindingComponent.class).invoke(null, view, bindingComponent);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    // "layout/<name>_0" -> R.layout.<name>, or 0.
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            return Class.forName(APP_PACKAGE + ".R$layout").getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
