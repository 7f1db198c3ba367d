package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import dortano.sunpojo.SunCountry;
import dortano.sunpojo.SunServer;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import jaltavik.ajngf.dortano.sunui.SunServerActivity;
import databinding.ItemServerBinding;
import flags.FlagHelper;

import java.util.ArrayList;

/**
 * Countries are the groups and their servers are the children; both rows inflate the same layout.
 */
public final class ServerListAdapter extends BaseExpandableListAdapter {

   public static final int DEFAULT_VIEW_TYPE = 0;
   public final ArrayList<SunCountry> countries;
   public final Context context;

   public ServerListAdapter(SunServerActivity var1, ArrayList var2) {
      this.countries = var2;
      this.context = var1;
   }

   @Override
   public final long getChildId(int var, int var2) {
      // The id joins group index, a literal 0, and child index as digits: group 3, child 12 gives
      // 3012.
      return Long.parseLong(var + "" + 0 + var2);
   }

   @Override
   public final View getChildView(int var, int var2, boolean var3, View var4, ViewGroup var5) {
      ItemServerBinding var10;
      // The binding is kept in the view tag, so recycled rows skip inflation and binding.
      if (var4 == null) {
         var10 = ItemServerBinding.bind(LayoutInflater.from(this.context).inflate(2131493001, var5, false));
         var4 = var10.root;
         var4.setTag(var10);
      } else {
         var10 = (ItemServerBinding)var4.getTag();
      }

      ArrayList var6 = this.countries;
      // An empty country list returns the row unbound, so a recycled view keeps its old content.
      if (var6.isEmpty()) {
         return var4;
      } else if (((SunCountry)var6.get(var)).getSunServers() != null && !((SunCountry)var6.get(var)).getSunServers().isEmpty()) {
         ((SunCountry)var6.get(var)).getSunServers().sort(new ServerSpeedSorter());
         SunServer var7 = (SunServer)((SunCountry)var6.get(var)).getSunServers().get(var2);
         View var8;
         TextView var9;
         // The row matching SunHomeActivity.selectedServer gets a different state icon.
         if (ServerSelector.isSameServer(var7, SunHomeActivity.selectedServer)) {
            var10.stateIcon.setImageResource(2131165397);
         } else {
            var10.stateIcon.setImageResource(2131165396);
         }

         // Type 1 is labelled TCP and any other value UDP, the same split VpnStarter uses to
         // choose the protocol.
         if (var7.getSunType() == 1) {
            var10.nameText.setText(String.format("TCP-%s", var7.getSunCity()));
         } else {
            var10.nameText.setText(String.format("UDP-%s", var7.getSunCity()));
         }

         var10.flagImage.setImageResource(FlagHelper.getFlagRes(var7.getSunCountryName()));
         var9 = var10.pingText;
         var8 = var10.loadingView;
         // A speed of 999 shows the loading view instead of a ping value
         if (var7.getSunSpeed() == 999) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            var9.setVisibility(8);
            var8.setVisibility(0);
            return var4;
         } else {
            var8.setVisibility(8);
            var9.setVisibility(0);
            var9.setText(String.format("%sms", var7.getSunSpeed()));
            var9.setTextColor(ServerSelector.pingColor(var7.getSunSpeed()));
            return var4;
         }
      } else {
         return var4;
      }
   }

   @Override
   public final int getChildrenCount(int var) {
      ArrayList var2 = this.countries;
      // A null server list counts as zero children.
      return ((SunCountry)var2.get(var)).getSunServers() != null ? ((SunCountry)var2.get(var)).getSunServers().size() : 0;
   }

   @Override
   public final Object getChild(int var, int var2) {
      // There is no null check here; this relies on getChildrenCount returning 0 for a null list.
      return ((SunCountry)this.countries.get(var)).getSunServers().get(var2);
   }

   @Override
   public final View getGroupView(int var, boolean var2, View var3, ViewGroup var4) {
      ItemServerBinding var11;
      if (var3 == null) {
         var11 = ItemServerBinding.bind(LayoutInflater.from(this.context).inflate(2131493001, var4, false));
         var3 = var11.root;
         var3.setTag(var11);
      } else {
         var11 = (ItemServerBinding)var3.getTag();
      }

      ArrayList var5 = this.countries;
      if (var5.isEmpty()) {
         return var3;
      } else {
         // The second argument is the expanded flag; expanded and collapsed groups get different
         // icons and backgrounds.
         if (var2) {
            var11.stateIcon.setImageResource(2131165405);
            var11.itemBackground.setBackgroundResource(2131165455);
         } else {
            var11.stateIcon.setImageResource(2131165474);
            var11.itemBackground.setBackgroundResource(2131165481);
         }

         SunCountry var6 = (SunCountry)var5.get(var);
         var11.nameText.setText(var6.getSunCountryName().toUpperCase());
         int var7 = FlagHelper.getFlagRes(var6.getSunCountryName());
         var11.flagImage.setImageResource(var7);
         if (var6.getSunServers() != null && !var6.getSunServers().isEmpty()) {
            // The group row shows the ping of the first server after sorting with ServerSpeedSorter.
            var6.getSunServers().sort(new ServerSpeedSorter());
            SunServer var12 = (SunServer)var6.getSunServers().get(0);
            TextView var10 = var11.pingText;
            View var9 = var11.loadingView;
            if (var12.getSunSpeed() == 999) {
               var10.setVisibility(8);
               var9.setVisibility(0);
               return var3;
            } else {
               var9.setVisibility(8);
               var10.setVisibility(0);
               var10.setText(String.format("%sms", var12.getSunSpeed()));
               var10.setTextColor(ServerSelector.pingColor(var12.getSunSpeed()));
               return var3;
            }
         } else {
            // A country without servers shows the loading view, as a speed of 999 does.
            var11.pingText.setVisibility(8);
            var11.loadingView.setVisibility(0);
            return var3;
         }
      }
   }

   @Override
   public final Object getGroup(int var) {
      return this.countries.get(var);
   }

   @Override
   public final int getGroupCount() {
      return this.countries.size();
   }

   @Override
   public final long getGroupId(int var) {
      // Ids are positions, so with hasStableIds true they follow list order, not country identity.
      return (long)var;
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }

   @Override
   public final boolean isChildSelectable(int var, int var2) {
      return true;
   }
}
