/*
 * Returns totalDuration minus the resume position, e.g. 6000 - 1500 = 4500; negative if the
 * position is past the end.
 */
package app.ads.click;

import com.pritania.data.model.media.Resume;

public final class ResumeUtil {
    public static int remainingTime(Resume resume, int totalDuration) {
        return totalDuration - resume.getResumePosition();
    }
}
