/*
 * Event tagged with one of five type constants. The constructor sets only type, so area,
 * department, target, workTheme, cond and invalid start as null or false until the sender assigns
 * them.
 */
package com.pelnora.mobile110.entity.event;

public class GuideQueryEvent {
    public static final int TYPE_AREA = 1;
    public static final int TYPE_DEPARTMENT = 2;
    public static final int TYPE_TARGET = 3;
    public static final int TYPE_WORKTHEME = 4;
    public static final int TYPE_COND = 5;//填写业务申请条件

    public int type;/** 区域省市、 职能部门、 目标人群、 工作办理主题*/
    public String area;
    public String department;
    public String target;
    public String workTheme;
    public String cond;
    public boolean invalid;//电话是否无效

    public GuideQueryEvent(int type) {
        this.type = type;
    }
}
