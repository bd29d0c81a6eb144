/*
 * Handles a tap on one option of an episode playback dialog. The listener captures a
 * QualityListCallback, a list of EpisodeItem sources, an index into that list, the episode and the
 * dialog. onClick reads the URL at that index. Actions 0, 1 and 2 pass it to
 * DrawableUtil.startOutsidePlayer with the VLC, MX_PLAYER or WEB_VIDEO_CASTER constant, and any
 * other action plays it in-app through parent.playEpisode. Every branch hides the dialog after the
 * launch call returns.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import streams.EpisodeItem;
import util.DrawableUtil;

public final class DialogOptionClickListener2 implements View.OnClickListener {
   
   public final QualityListCallback parent;
   public final ArrayList qualityList;
   public final int position;
   public final LatestEpisodes episodes;
   public final Dialog dialog;
   public final int action;
   
   /**
    * This five-argument form always sets action 3, which no case matches, so its clicks take the
    * default in-app playback branch; its int argument is stored as position.
    */
   public DialogOptionClickListener2(QualityListCallback qualitylistcallback, LatestEpisodes episode, ArrayList second_episodes_list, int qualityList, Dialog dialog) {
      this.action=3;
      this.parent = qualitylistcallback;
     this.episodes = episode;
      this.qualityList = second_episodes_list;
      this.position = qualityList;
      this.dialog = dialog;
      
   }

   /**
    * The argument order differs from the five-argument form: the list and index come before the
    * episode, and the caller chooses the action.
    */
   public DialogOptionClickListener2(QualityListCallback qualitylistcallback,
                                     ArrayList second_episodes_list, int qualityList, LatestEpisodes episodes, Dialog dialog,int action) {
      this.action=action;
      this.parent = qualitylistcallback;

      this.qualityList = second_episodes_list;
      this.position = qualityList;
      this.episodes =episodes;
      this.dialog = dialog;

   }

   @Override
   public final void onClick(View v) {
      switch (this.action) {
         case 0:
            QualityListCallback qualitylistcallback = this.parent;
            ArrayList second_episodes_list = this.qualityList;
            int qualityList = this.position;
            LatestEpisodes episode = this.episodes;
            Dialog dialog = this.dialog;

            // The position must be a valid index into the list, and the item there must be a
            // EpisodeItem.
            util.DrawableUtil.startOutsidePlayer(
                    qualitylistcallback.parent.fragment.context,
                    ((EpisodeItem) second_episodes_list.get(qualityList)).url,
                    episode.getName(),
                    qualitylistcallback.parent.fragment.settingsManager, DrawableUtil.VLC
            );
            // hide() runs only after startOutsidePlayer returns normally; if that call or the get
            // and cast before it throws, the dialog stays visible.
            dialog.hide();
            break;
         case 1:
            QualityListCallback qualitylistcallback2 = this.parent;
            ArrayList second_episodes_list2 = this.qualityList;
            int qualityList2 = this.position;
          LatestEpisodes  episode2 = this.episodes;
            Dialog dialog2 = this.dialog;
            DrawableUtil.startOutsidePlayer(qualitylistcallback2.parent.fragment.context, ((EpisodeItem) second_episodes_list2.get(qualityList2)).url, episode2.getName(), qualitylistcallback2.parent.fragment.settingsManager, DrawableUtil.MX_PLAYER);
            dialog2.hide();
            break;
         case 2:
            QualityListCallback qualitylistcallback3 = this.parent;
            ArrayList second_episodes_list3 = this.qualityList;
            int qualityList3 = this.position;
            LatestEpisodes  episode3 = this.episodes;
            Dialog dialog3 = this.dialog;
            DrawableUtil.startOutsidePlayer(qualitylistcallback3.parent.fragment.context, ((EpisodeItem) second_episodes_list3.get(qualityList3)).url, episode3.getName(), qualitylistcallback3.parent.fragment.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
            dialog3.hide();
            break;
         default:
            QualityListCallback qualitylistcallback4 = this.parent;
            LatestEpisodes episode4 = this.episodes;
            ArrayList qualityList4 = this.qualityList;
            int qualitylist2 = this.position;
            Dialog dialog4 = this.dialog;
            // Reaches the presenter through parent.parent and passes 0 as the last argument; the
            // whole episode object is handed over, not just its name as in the external-player
            // cases.
            qualitylistcallback4.parent.playEpisode(episode4, ((EpisodeItem) qualityList4.get(qualitylist2)).url, 0);
            dialog4.hide();
            break;
      }
   }
}
