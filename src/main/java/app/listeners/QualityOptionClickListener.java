/*
 * Handles a tap on one option of an episode playback dialog owned by a QualitySelectionCallback.
 * onClick reads the URL of the EpisodeItem at the captured position. Actions 0, 1 and 2 pass it to
 * DrawableUtil.startOutsidePlayer with the VLC, MX_PLAYER or WEB_VIDEO_CASTER constant, taking
 * context and settings from parent.owner.outer. Any other action plays it through
 * AdConfigHolder.AdConfigKeys.playEpisode. The dialog is hidden after each launch call.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.pritania.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import streams.EpisodeItem;
import util.DrawableUtil;

public final class QualityOptionClickListener implements View.OnClickListener {
   public final int action;
   public final QualitySelectionCallback parent;
    public final ArrayList qualityList;
    public final int position;
    public final LatestEpisodes episodes;
    public final Dialog dialog;
   /**
    * Always sets action 3, which matches no case, so clicks take the default playback branch.
    */
   public QualityOptionClickListener(QualitySelectionCallback parent, LatestEpisodes episodes, ArrayList qualityList, int position, Dialog dialog) {
      this.action=3;

      this.parent = parent;
      this.episodes = episodes;
      this.qualityList = qualityList;
      this.position = position;
      this.dialog = dialog;
   }

   /**
    * Here the list and position come before the episode and the caller picks the action, whereas
    * the five-argument form takes the episode first.
    */
   public QualityOptionClickListener(QualitySelectionCallback parent, ArrayList qualityList, int position, LatestEpisodes episodes, Dialog dialog,int action) {
      this.parent = parent;
      this.action =action;
      this.qualityList = qualityList;
      this.position = position;
      this.episodes = episodes;
      this.dialog = dialog;
   }
   @Override
   public final void onClick(View v) {
      // Values 0, 1 and 2 pick an external player; every other value, including the 3 set by the
      // five-argument constructor, falls through to default.
      switch (this.action) {
         case 0:
            QualitySelectionCallback parent = this.parent;
            ArrayList qualityList = this.qualityList;
            int qualityList1 = this.position;
            LatestEpisodes episodes = this.episodes;
            Dialog dialog = this.dialog;

            // The position must be a valid index into the list, and the item there must be a
            // EpisodeItem.
            util.DrawableUtil.startOutsidePlayer(parent.owner.outer.context, ((EpisodeItem) qualityList.get(qualityList1)).url, episodes.getName(), parent.owner.outer.settingsManager, DrawableUtil.VLC);
            dialog.hide();
            break;
         case 1:
            QualitySelectionCallback parent2 = this.parent;
            ArrayList qualityList2 = this.qualityList;
            int qualityList3 = this.position;
            LatestEpisodes episodes1 = this.episodes;
            Dialog dialog2 = this.dialog;
            DrawableUtil.startOutsidePlayer(parent2.owner.outer.context, ((EpisodeItem) qualityList2.get(qualityList3)).url, episodes1.getName(), parent2.owner.outer.settingsManager, DrawableUtil.MX_PLAYER);
            dialog2.hide();
            break;
         case 2:
            QualitySelectionCallback parent3 = this.parent;
            ArrayList qualityList4 = this.qualityList;
            int qualityList5 = this.position;
            LatestEpisodes episodes2 = this.episodes;
            Dialog dialog3 = this.dialog;
            DrawableUtil.startOutsidePlayer(parent3.owner.outer.context, ((EpisodeItem) qualityList4.get(qualityList5)).url, episodes2.getName(), parent3.owner.outer.settingsManager, DrawableUtil.WEB_VIDEO_CASTER);
            dialog3.hide();
            break;
         default:
            QualitySelectionCallback parent4 = this.parent;
            LatestEpisodes episodes3 = this.episodes;
            ArrayList qualityList6 = this.qualityList;
            int qualitylist2 = this.position;
            Dialog dialog4 = this.dialog;
            // A static call that takes parent.owner as its first argument, followed by the episode
            // and the chosen URL.
            AdConfigHolder.AdConfigKeys.playEpisode(parent4.owner, episodes3, ((EpisodeItem) qualityList6.get(qualitylist2)).url);

            // The dialog is hidden only after playEpisode returns without throwing.
            dialog4.hide();
            break;
      }
   }
}
