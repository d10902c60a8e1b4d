/*
 * Stand-in for the live-broadcast SDK's webinar description (com.pelvador.business.data, not
 * served): the id and the status the pages read.
 */
package com.pelvador.business.data;

public class WebinarInfo {
    public String webinar_id;
    /** 1 live, 4 and 5 a recording that can be played back. */
    public int status;
}
