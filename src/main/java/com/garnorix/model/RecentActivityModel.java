package com.garnorix.model;

/**
 * One recently visited chapter of last_activity: the same record as a course's last activity.
 */
public class RecentActivityModel extends ActivityModel {
}
