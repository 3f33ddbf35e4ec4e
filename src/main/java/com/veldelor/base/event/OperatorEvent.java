package com.veldelor.base.event;

/**
 * EventBus event naming an operation by its type code (1073: camera and storage permissions
 * granted). listType, position and data describe the row an operation changes.
 */
public class OperatorEvent {

    private int type;
    private int listType;
    private int position;
    private Object data;

    public OperatorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getListType() {
        return listType;
    }

    public int getPosition() {
        return position;
    }

    public Object getData() {
        return data;
    }
}
