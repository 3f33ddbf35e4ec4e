/*
 * Adds no fields or methods; it carries only what BaseBean defines.
 */
package com.veldelor.cloudmusic.model;

public class RecentBean extends BaseBean {
}
