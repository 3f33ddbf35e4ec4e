/*
 * Serializable base class that the model beans here extend.
 */
package com.dorvanix.cloudmusic.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 59231;

}
