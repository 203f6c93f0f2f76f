/*
 * Tests the chapter video flow: from the home a course, then a chapter, then its video list leads
 * to VideoActivity, whose YouTube player must load the tapped video. Tapping a similar video must
 * switch the player and the title inside the same activity.
 */
package com.garnorix.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorix.R;
import com.garnorix.activity.MainActivity;
import com.garnorix.fragment.video.VideoActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;

public class ChapterVideoTest extends HomeTestBase {

    private static String playing(VideoActivity video) {
        // A one-element array lets the callback store the id, since a lambda cannot assign a local
        // variable.
        String[] id = new String[1];
        ((YouTubePlayerView) video.findViewById(R.id.youtube_player_view)).getYouTubePlayerWhenReady(p -> id[0] = p.getVideoId());
        // This stays null while the player is not ready yet, so callers poll it with idleUntil.
        return id[0];
    }

    @Test
    public void chapterListsItsVideosAndTheVideoScreenPlaysAndSwitches() {
        MainActivity main = loginAs("5550100001");
        tapRow(view(fragment(main, "DashboardFragment"), R.id.rvExamList), "Class 10 Mathematics");
        tapRow(view(fragment(main, "ExamSubjectFragment"), R.id.rvSubject), "Real Numbers");
        Fragment chapter = fragment(main, "ChapterDetailFragment");
        // relativeVideo switches the chapter screen to its video list before a row is tapped.
        click(chapter.requireView(), R.id.relativeVideo);
        tapRow(view(chapter, R.id.rvVideo), "Prime Factorisation");

        // next returns the activity that the tap started, here the VideoActivity.
        VideoActivity video = next(main);
        idleUntil(() -> "RealNum0002".equals(playing(video)));
        assertEquals("Prime Factorisation", ((TextView) video.findViewById(R.id.txtVideoTitle)).getText().toString());
        // The similar video is tapped inside the video screen itself, so the player must switch
        // videos without a new activity.
        tapRow(video.findViewById(R.id.rvSimilarVideos), "Euclid's Division Lemma");
        idleUntil(() -> "RealNum0001".equals(playing(video)));
        assertEquals("Euclid's Division Lemma", ((TextView) video.findViewById(R.id.txtVideoTitle)).getText().toString());
    }
}
