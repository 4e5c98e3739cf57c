package com.calvotix.vip.app.utils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the ffmpeg command-line tool (Debian's /usr/bin/ffmpeg here) for AiSound's effects and
 * AudioPlayer's recording encoder. Arguments are passed as a list, so paths may hold spaces.
 */
public final class FfmpegRunner {

    private FfmpegRunner() {
    }

    /**
     * Runs ffmpeg with the given arguments (without the program name) and returns true when it
     * exits with 0 and the file named by the last argument exists and is not empty.
     */
    public static boolean run(String... args) {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-hide_banner");
        cmd.add("-loglevel");
        cmd.add("error");
        cmd.add("-y");
        cmd.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            InputStream in = process.getInputStream();
            byte[] buf = new byte[4096];
            while (in.read(buf) != -1) {
                // drain the output so the process never blocks on a full pipe
            }
            int code = process.waitFor();
            File out = new File(args[args.length - 1]);
            return code == 0 && out.length() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
