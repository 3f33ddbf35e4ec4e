package com.veldelor.cloudmusic.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * Fixed serialVersionUID; changing it breaks reading data serialized earlier by any subclass.
     */
    private static final long serialVersionUID = 59231L; //virtual id for serializable
}
