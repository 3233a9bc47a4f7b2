package app.process;

import P5.n_2;
import P5.o_2;
import P5.v_2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import c5.F_2;

import d6.s_2;

import java.util.ArrayList;
import java.util.List;

/** Provides details about the running processes of the app */
public final class ProcessInfoProvider {

    public static final ProcessInfoProvider INSTANCE = new ProcessInfoProvider();

    /**
     * Builds process info, using defaults for the arguments whose bit is set in the mask
     */
    public static F_2.e_2.d_2.a_2.c_2 buildProcessInfoWithDefaults(ProcessInfoProvider provider, String name, int pid,
            int importance, boolean isCurrent, int mask, Object unused) {
        return provider.buildProcessInfo(name,
                (mask & 2) != 0 ? 0 : pid,
                (mask & 4) != 0 ? 0 : importance,
                (mask & 8) != 0 ? false : isCurrent);
    }

    /**
     * Creates process info for the given process name
     */
    public final F_2.e_2.d_2.a_2.c_2 createProcessInfo(String processName, int pid, int importance) {
        s_2.f(processName, "processName");
        // Mask 8 means processes built here are never marked current.
        return buildProcessInfoWithDefaults(this, processName, pid, importance, false, 8, null);
    }

    /**
     * Builds process info with all parameters
     */
    public final F_2.e_2.d_2.a_2.c_2 buildProcessInfo(String processName, int pid, int importance, boolean isCurrent) {
        s_2.f(processName, "processName");

        F_2.e_2.d_2.a_2.c_2 info = F_2.e_2.d_2.a_2.c_2.a()
                .e(processName)
                .d(pid)
                .c(importance)
                .b(isCurrent)
                .a();
        s_2.e(info, "builder()\n      .setProc\u2026ltProcess)\n      .build()");
        return info;
    }

    /**
     * Gets all running processes for the current app
     */
    public final List getRunningProcesses(Context context) {
        s_2.f(context, "context");

        int uid = context.getApplicationInfo().uid;
        String appName = context.getApplicationInfo().processName;

        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing or unexpected service yields a null list, which becomes an empty result below.
        ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;

        // A null list from getRunningAppProcesses is replaced before iterating.
        Iterable allProcesses = (Iterable) v_2.M((Iterable) (processes == null ? n_2.h() : processes));
        ArrayList ownProcesses = new ArrayList<>();
        for (Object process : allProcesses) {
            // Only processes running under this app's uid are kept.
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                ownProcesses.add(process);
            }
        }

        ArrayList result = new ArrayList<>(o_2.p(ownProcesses, 10));
        for (Object process : ownProcesses) {
            ActivityManager.RunningAppProcessInfo p = (ActivityManager.RunningAppProcessInfo) process;
            result.add(F_2.e_2.d_2.a_2.c_2.a()
                    .e(p.processName)
                    .d(p.pid)
                    .c(p.importance)
                    .b(s_2.a(p.processName, appName))
                    .a());
        }
        return result;
    }

    /**
     * Gets information about the current process
     */
    public final F_2.e_2.d_2.a_2.c_2 getCurrentProcess(Context context) {
        s_2.f(context, "context");

        int currentPid = android.os.Process.myPid();
        // Scans by pid; if the running list lacks this pid, for example when it is empty, a record
        // is built from the name and pid instead.
        for (Object process : getRunningProcesses(context)) {
            if (((F_2.e_2.d_2.a_2.c_2) process).c() == currentPid) {
                return (F_2.e_2.d_2.a_2.c_2) process;
            }
        }
        return buildProcessInfoWithDefaults(this, getCurrentProcessName(), currentPid, 0, false, 12, null);
    }

    /**
     * Returns the name of the current process
     */
    public final String getCurrentProcessName() {
        // Below API 28 no name is looked up and an empty string is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String processName = android.os.Process.myProcessName();
            s_2.e(processName, "{\n      Process.myProcessName()\n    }");
            return processName;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName() != null ? Application.getProcessName() : "";
        }
        return "";
    }
}
