package com.bravalin.management.nmd;

import com.brivetix.common.App;

public class MyApp extends App {
    /** False on a cold start; true once the home screen has shown in this process. */
    public static boolean ishot = false;
}
