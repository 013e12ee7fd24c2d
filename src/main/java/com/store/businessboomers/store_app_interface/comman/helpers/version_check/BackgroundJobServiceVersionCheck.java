/*
 * Job-scheduler entry point that only starts ActionServiceVersionCheck, where the actual check
 * runs.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.version_check;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.store.businessboomers.store_app_interface.default_layout.views.ui.home.FrHomePageView;

import java.util.LinkedList;

public class BackgroundJobServiceVersionCheck extends JobService {
    private final LinkedList<JobParameters> jobParamsMap = new LinkedList<>();
    FrHomePageView fragmentMain;

    @Override
    public boolean onStartJob(JobParameters params) {
        startService(new Intent(getApplicationContext(), ActionServiceVersionCheck.class));

        // Returning false tells the scheduler the job is already finished, so jobFinished never
        // has to be called.
        return false;
    }

    public void setUiCallback(FrHomePageView fragmentMain) {
        this.fragmentMain = fragmentMain;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }


}
