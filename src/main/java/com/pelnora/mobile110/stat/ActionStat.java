package com.pelnora.mobile110.stat;

import com.common.callback.ResultCallback;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.AppLogger;

/**
 * 行为统计：模块 id 与行为 id 上报到 common/stat（行为 id 的高位即模块）。
 */
public class ActionStat {

    private static final ResultCallback<LWBean<Object>> IGNORE = new ResultCallback<LWBean<Object>>() {
        @Override
        public void onSuccess(LWBean<Object> result) {
        }
    };

    public static void record(int moduleId, int actionId) {
        AppLogger.logInfo("ActionStat", "module=" + moduleId + " action=" + actionId);
        RequestManager.getInstance().reportPosition(actionId, IGNORE);
    }

    /**
     * 页面类上标了 @ModuleId 和 @ActionId 时上报一次
     */
    public static void recordByAnnotation(Object page) {
        if (page == null) {
            return;
        }
        ModuleId module = page.getClass().getAnnotation(ModuleId.class);
        ActionId action = page.getClass().getAnnotation(ActionId.class);
        if (module != null && action != null) {
            record(module.value(), action.value());
        }
    }
}
