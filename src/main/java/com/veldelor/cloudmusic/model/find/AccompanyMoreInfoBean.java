package com.veldelor.cloudmusic.model.find;

/** The same row as SongsMoreInfoBean, for the accompaniment and new-song lists. */
public class AccompanyMoreInfoBean extends SongsMoreInfoBean {
}
