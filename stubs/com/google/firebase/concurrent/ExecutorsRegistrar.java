// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build), which can't be had here: plain.
package com.google.firebase.concurrent;

import java.util.concurrent.ScheduledExecutorService;

import j7.n_2;

public class ExecutorsRegistrar {
    public static final n_2<ScheduledExecutorService> a = new n_2<>();
}
