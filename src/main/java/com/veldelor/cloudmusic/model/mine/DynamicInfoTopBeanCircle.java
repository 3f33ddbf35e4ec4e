package com.veldelor.cloudmusic.model.mine;

/** The same reply as DynamicInfoTopBean, for the circle tab of a user's page. */
public class DynamicInfoTopBeanCircle extends DynamicInfoTopBean {
}
