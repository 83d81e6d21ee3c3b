/*
 * Produces one process-wide device UUID and keeps it in a static field so that later instances and
 * getUuid reuse it. The constructor resolves it once, under a class lock with a double check. It
 * tries, in turn, a value saved in private preferences, a copy in a hidden file at the external
 * storage root, and finally a UUID built from the ANDROID_ID setting. A newly built value is
 * offered to the external file, and every path except the preferences hit saves the result to the
 * preferences. getUuid returns null until some constructor call has finished.
 */
package com.privirel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceId {
    /**
     * Shared by all instances and assigned only inside the null-checked block, so once set it
     * keeps that value for the life of the process.
     */
    protected static UUID uuid;

    public DeviceId(Context ctx) {
        if (uuid == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // resolving and saving their own value.
            synchronized (DeviceId.class) {
                if (uuid == null) {
                    final SharedPreferences prefs = ctx.getSharedPreferences("dev_id_jy.xml", Context.MODE_PRIVATE);
                    // The null default makes a missing key fall through to the external file and
                    // then to ANDROID_ID.
                    final String id = prefs.getString("dev_id", null);

                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                        uuid = UUID.fromString(id);

                    }
                    else {

                        // readIdFile returns null on API 29 and above, when the file is missing,
                        // or when its contents are not a UUID. On success it is called a second
                        // time to get the value.
                        if (readIdFile() == null) {
                            final String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                            try {

                                // When ANDROID_ID equals this fixed value, a random UUID is used
                                // instead of a derived one. That value then stays stable only
                                // through the preferences and the external file.
                                if ("9774d56d682e549c".equals(androidId)) {
                                    uuid = UUID.randomUUID();
                                    try {
                                        // A failed write is only logged; the UUID is still kept
                                        // and saved to the preferences below.
                                        writeIdFile(uuid.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // nameUUIDFromBytes builds a name-based (MD5) UUID, so the
                                    // same ANDROID_ID always yields the same UUID.
                                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                                    try {
                                        writeIdFile(uuid.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            } catch (UnsupportedEncodingException e) {

                                // UTF-8 is a charset every JVM must support, so this branch is not
                                // expected to run.
                                throw new RuntimeException(e);

                            }
                        } else {
                            // Reuse the id saved on external storage
                            uuid = UUID.fromString(readIdFile());
                        }
                        // Write the value out to the prefs file
                        prefs.edit().putString("dev_id", uuid.toString()).commit();

                    }

                }
            }
        }
    }

    /**
     * Returns null if no DeviceId has been constructed yet in this process.
     */
    public static UUID getUuid() {
        return uuid;
    }


    /**
     * On API 29 and above this never touches storage and returns null.
     */
    private static String readIdFile() {
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        try {
            String pathStr = Environment.getExternalStorageDirectory().getAbsolutePath();
            File dir = new File(pathStr);
            File file = new File(dir, ".dev_id_jy.txt");
            if (!dir.exists() || !file.exists()) return null;//文件不存在

            FileReader fileReader = new FileReader(file);
            StringBuilder sb = new StringBuilder();
            char[] b = new char[100];
            // Reads in 100-char chunks until read returns -1 at end of file.
            for (int n; (n = fileReader.read(b)) > 0; ) {
                sb.append(b, 0, n);
            }
            // Passing the text through UUID.fromString rejects contents that do not parse as a
            // UUID. The exception is caught below and reported as null.
            return UUID.fromString(sb.toString()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Writes only when the file does not exist yet, so an existing id is never overwritten. On API
     * 29 and above it does nothing, and I/O errors are only logged.
     */
    private static void writeIdFile(String id) {
        if (Build.VERSION.SDK_INT >= 29) {
            return;
        }

        String pathStr = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(pathStr, ".dev_id_jy.txt");
        if (!file.exists()) {
            try {
                OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
                try {
                    out.write(id);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }
    }


}
