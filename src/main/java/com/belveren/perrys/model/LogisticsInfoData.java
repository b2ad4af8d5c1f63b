/*
 * Serializable holder for one logistics entry: time, status and note text, all strings, left null
 * by the empty constructor.
 */
package com.belveren.perrys.model;

import java.io.Serializable;

public class LogisticsInfoData implements Serializable {
    public String dateTime,status,noteInfos;

    public LogisticsInfoData(String dateTime, String status, String noteInfos) {
        this.dateTime = dateTime;
        this.status = status;
        this.noteInfos = noteInfos;
    }

    public LogisticsInfoData() {
    }
}
