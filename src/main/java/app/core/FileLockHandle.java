/*
 * Takes an exclusive lock on a named file in the app's files directory and returns the open
 * channel and lock together, so one release call can undo both. acquire returns null instead of
 * throwing when the file cannot be opened or locked. A caller that gets a handle owns it and must
 * call release to close the channel.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class FileLockHandle {
    public final FileChannel channel;
    public final FileLock fileLock;

    public FileLockHandle(FileChannel channel, FileLock fileLock) {
        this.channel = channel;
        this.fileLock = fileLock;
    }

    public static FileLockHandle acquire(Context context, String name) {
        FileLock lock = null;
        FileChannel file;
        try {
            file = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
        } catch (IOException | Error | OverlappingFileLockException e) {
            return null;
        }
        try {
            // FileChannel.lock blocks until the whole file can be locked;
            // OverlappingFileLockException means this JVM already holds an overlapping lock on it.
            lock = file.lock();
            return new FileLockHandle(file, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
        }
        // Locking failed: release whatever was obtained.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
            }
        }
        try {
            file.close();
        } catch (IOException e) {
        }
        return null;
    }

    public void release() {
        try {
            fileLock.release();
            channel.close();
        } catch (IOException e) {
        }
    }
}
