/*
 * Builds Crashlytics process-detail records for the running app in three ways: from raw values,
 * from the ActivityManager's running-process list filtered to this app's uid, and for the current
 * process by pid. getCurrentProcess relies on getRunningProcesses. When its own pid is not listed,
 * it falls back to a record built from getCurrentProcessName. The bitmask helper replaces chosen
 * arguments with zero or false and then passes them on to buildProcessInfo.
 */
package app.process;

import kotlin.collections.CollectionsKt;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/** Provides details about the running processes of the app */
public final class ProcessInfoProvider {

    /**
     * The class keeps no fields of its own, so each method's result depends only on its arguments
     * and on what the system reports.
     */
    public static final ProcessInfoProvider INSTANCE = new ProcessInfoProvider();

    /**
     * Builds process info, using defaults for the arguments whose bit is set in the mask
     */
    public static CrashlyticsReport.Session.Event.Application.ProcessDetails buildProcessInfoWithDefaults(ProcessInfoProvider provider, String name, int pid,
            int importance, boolean isDefaultProcess, int mask, Object unused) {
        // Bit 2 zeroes pid, bit 4 zeroes importance and bit 8 forces isDefaultProcess to false,
        // while name always passes through. For example, mask 12 keeps pid, sets importance to 0
        // and marks the process as not default.
        return provider.buildProcessInfo(name,
                (mask & 2) != 0 ? 0 : pid,
                (mask & 4) != 0 ? 0 : importance,
                (mask & 8) != 0 ? false : isDefaultProcess);
    }

    /**
     * Creates process info for the given process name
     */
    public final CrashlyticsReport.Session.Event.Application.ProcessDetails createProcessInfo(String processName, int pid, int importance) {
        Intrinsics.checkNotNullParameter(processName, "processName");
        // Mask 8 means processes built here are never marked as the default process.
        return buildProcessInfoWithDefaults(this, processName, pid, importance, false, 8, null);
    }

    /**
     * Builds process info with all parameters
     */
    public final CrashlyticsReport.Session.Event.Application.ProcessDetails buildProcessInfo(String processName, int pid, int importance, boolean isDefaultProcess) {
        Intrinsics.checkNotNullParameter(processName, "processName");

        CrashlyticsReport.Session.Event.Application.ProcessDetails info = CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                .setProcessName(processName)
                .setPid(pid)
                .setImportance(importance)
                .setDefaultProcess(isDefaultProcess)
                .build();
        Intrinsics.checkNotNullExpressionValue(info, "builder()\n      .setProc\u2026ltProcess)\n      .build()");
        return info;
    }

    /**
     * Gets all running processes for the current app
     */
    public final List getRunningProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Processes are matched to this app by uid, and the app's own process name decides which
        // one is flagged as the default process.
        int uid = context.getApplicationInfo().uid;
        String appName = context.getApplicationInfo().processName;

        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service, a non-ActivityManager service or a null process list all lead to an
        // empty result instead of an exception.
        ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;

        // filterNotNull drops any null entries before the uid check below casts each element.
        Iterable allProcesses = CollectionsKt.filterNotNull(processes == null ? CollectionsKt.emptyList() : processes);
        ArrayList ownProcesses = new ArrayList<>();
        for (Object process : allProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                ownProcesses.add(process);
            }
        }

        // Presized to the number of matched processes; the fallback of 10 applies only to inputs
        // that are not collections.
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ownProcesses, 10));
        for (Object process : ownProcesses) {
            ActivityManager.RunningAppProcessInfo p = (ActivityManager.RunningAppProcessInfo) process;
            result.add(CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                    .setProcessName(p.processName)
                    .setPid(p.pid)
                    .setImportance(p.importance)
                    .setDefaultProcess(Intrinsics.areEqual(p.processName, appName))
                    .build());
        }
        return result;
    }

    /**
     * Gets information about the current process
     */
    public final CrashlyticsReport.Session.Event.Application.ProcessDetails getCurrentProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        int currentPid = android.os.Process.myPid();
        // Each call runs the full system query again and returns the first entry whose pid matches
        // this process.
        for (Object process : getRunningProcesses(context)) {
            if (((CrashlyticsReport.Session.Event.Application.ProcessDetails) process).getPid() == currentPid) {
                return (CrashlyticsReport.Session.Event.Application.ProcessDetails) process;
            }
        }
        // When the system list lacks this process, mask 12 keeps the current pid, sets importance
        // to 0 and sets isDefaultProcess to false.
        return buildProcessInfoWithDefaults(this, getCurrentProcessName(), currentPid, 0, false, 12, null);
    }

    /**
     * Returns the name of the current process
     */
    public final String getCurrentProcessName() {
        // API 33 and up read the name directly; API 28 to 32 use Application.getProcessName with
        // null mapped to an empty string; older versions always get an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String processName = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(processName, "{\n      Process.myProcessName()\n    }");
            return processName;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName() != null ? Application.getProcessName() : "";
        }
        return "";
    }
}
