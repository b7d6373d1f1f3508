package cn.com.eldaria.hotbit.android.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cn.com.eldaria.hotbit.util2.OkHttpUtil;

/** Uploads one request's timing (queued by NetStateInterceptor) to the log address. */
public class UpdateNetStateLogWorker extends Worker {

    public UpdateNetStateLogWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        boolean sent = OkHttpUtil.reportApiLog(data.getLong("diff", 0), data.getString("apiName"),
                data.getString("domain"), data.getInt("responseCode", 0));
        return sent ? Result.success() : Result.failure();
    }
}
