package com.calvotix.vip.app.utils;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;

/**
 * Runs an ffmpeg command through FFmpegKit for AiSound's effects and AudioPlayer's recording
 * encoder. Each argument is quoted, so paths may hold spaces.
 */
public final class FfmpegRunner {

    private FfmpegRunner() {
    }

    /**
     * Runs ffmpeg with the given arguments (without the program name) and returns true when it
     * succeeds and the file named by the last argument exists and is not empty.
     */
    public static boolean run(String... args) {
        StringBuilder cmd = new StringBuilder("-hide_banner -loglevel error -y");
        for (String arg : args) {
            cmd.append(" \"").append(arg).append('"');
        }
        FFmpegSession session = FFmpegKit.execute(cmd.toString());
        return ReturnCode.isSuccess(session.getReturnCode()) && new File(args[args.length - 1]).length() > 0;
    }
}
