/*
 * Installs a process-wide uncaught-exception handler that saves a crash record when
 * CrashReportStorage accepts the exception, then passes the exception to the handler that was set
 * before it. install also uploads stored reports in debuggable builds. Valid records are sorted,
 * at most five are sent as a JSON array, and those five are marked sent only on an error-free
 * reply whose success field is true. The static instance field stops repeated install calls from
 * chaining the handler onto itself.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set by the first install call; once it is non-null, later install calls skip registering
     * again.
     */
    public static CrashHandler instance;

    public final Thread.UncaughtExceptionHandler defaultHandler;
    public boolean killOnCrash = false;

    public CrashHandler(@Nullable Thread.UncaughtExceptionHandler defaultHandler) {
        super();
        this.defaultHandler = defaultHandler;
    }

    public synchronized static void install() {
        // Runs on every install call, even when the handler is already registered.
        if (AppContextProvider.isDebuggable())
            sendCrashReports();
        if (instance != null) return;
        instance = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    public static void killProcess() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Throwable ignored) {
        }
    }

    public static void sendCrashReports() {
        ArrayList<CrashReportRecord> reports = new ArrayList<>();

        for (File crush : CrashReportStorage.getCrashFiles()) {
            CrashReportRecord report = new CrashReportRecord(crush);
            if (report.isValid()) reports.add(report);
        }

        // Sorting uses CrashReportRecord.compareTo, so its ordering decides which five records are
        // uploaded.
        Collections.sort(reports, new Comparator<CrashReportRecord>() {
            @Override
            public int compare(CrashReportRecord crushReport, CrashReportRecord t1) {
                return crushReport.compareTo(t1);
            }
        });

        JSONArray array = new JSONArray();
        for (int i = 0; i < reports.size() && i < 5; i++) {
            array.put(reports.get(i));
        }

        CrashReportStorage.upload("crash_reports", array, new ApiService.Callback() {
            @Override
            public void onResponse(ApiResponse response) {
                try {
                    // Records are marked only on a successful reply; a JSONException while reading
                    // success leaves every record unmarked.
                    if (response.getError() == null && response.getJson().getBoolean("success"))
                        for (int i = 0; reports.size() > i && i < 5; i++) reports.get(i).markSent();
                } catch (JSONException ignored) {
                }
            }
        });
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (CrashReportStorage.shouldReport(ex))
            new CrashReportRecord(ex, CrashReportRecord.ReportType.CrashReport).save();
        // The record is saved before the previous handler runs, because that handler may end the
        // process.
        if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
        if (killOnCrash) killProcess();
    }
}
