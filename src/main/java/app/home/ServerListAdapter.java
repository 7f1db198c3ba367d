/*
 * Feeds an expandable list with one group row per SunCountry and one child row per SunServer. Both
 * row kinds are inflated from the same item layout and bound through an ItemServerBinding kept in
 * the row's tag. Rows are reused through convertView, so each branch that shows a ping or loading
 * state sets the visibility of both views. Server lists are sorted by speed in place each time a
 * row is drawn, so child positions and the group's ping follow ascending speed order. The country
 * list is the caller's own list, held by reference.
 */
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
import jaltavik.ajngf.dortano.R$drawable;
import jaltavik.ajngf.dortano.R$layout;

import java.util.ArrayList;

public final class ServerListAdapter extends BaseExpandableListAdapter {

   public static final int DEFAULT_VIEW_TYPE = 0;
   public final ArrayList<SunCountry> countries;
   public final Context context;

   public ServerListAdapter(SunServerActivity activity, ArrayList<SunCountry> countries) {
      this.countries = countries;
      this.context = activity;
   }

   @Override
   public final long getChildId(int groupPosition, int childPosition) {
      // Builds the id by joining the group position, a 0 and the child position as decimal text:
      // group 2 with child 5 gives "205", which parses to 205.
      return Long.parseLong(groupPosition + "" + 0 + childPosition);
   }

   @Override
   public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      ItemServerBinding binding;
      // Inflates a new row only when there is none to reuse; storing the binding in the tag lets
      // reused rows skip the view lookups.
      if (convertView == null) {
         binding = ItemServerBinding.bind(LayoutInflater.from(this.context).inflate(R$layout.sun_item_view, parent, false));
         convertView = binding.root;
         convertView.setTag(binding);
      } else {
         binding = (ItemServerBinding)convertView.getTag();
      }

      // With no countries there is nothing to bind, so the reused or freshly inflated row is
      // returned unchanged.
      if (this.countries.isEmpty()) {
         return convertView;
      } else if (this.countries.get(groupPosition).getSunServers() != null && !this.countries.get(groupPosition).getSunServers().isEmpty()) {
         // Sorting before the get makes childPosition index the speed-ordered list, the same order
         // getGroupView uses for its first entry.
         this.countries.get(groupPosition).getSunServers().sort(new ServerSpeedSorter());
         SunServer server = this.countries.get(groupPosition).getSunServers().get(childPosition);
         View loadingView;
         TextView pingText;
         // The selected-circle icon marks the server that ServerSelector.isSameServer matches
         // against SunHomeActivity.selectedServer.
         if (ServerSelector.isSameServer(server, SunHomeActivity.selectedServer)) {
            binding.stateIcon.setImageResource(R$drawable.sun_circle_select);
         } else {
            binding.stateIcon.setImageResource(R$drawable.sun_circle_noselect);
         }

         // Type 1 is labelled TCP and every other type UDP, followed by the city.
         if (server.getSunType() == 1) {
            binding.nameText.setText(String.format("TCP-%s", server.getSunCity()));
         } else {
            binding.nameText.setText(String.format("UDP-%s", server.getSunCity()));
         }

         binding.flagImage.setImageResource(FlagHelper.getFlagRes(server.getSunCountryName()));
         pingText = binding.pingText;
         loadingView = binding.loadingView;
         // A speed of 999 shows the loading view instead of a ping value
         if (server.getSunSpeed() == 999) {
            pingText.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            return convertView;
         } else {
            loadingView.setVisibility(View.GONE);
            pingText.setVisibility(View.VISIBLE);
            // Any other speed shows as text such as "45ms", coloured by ServerSelector.pingColor.
            pingText.setText(String.format("%sms", server.getSunSpeed()));
            pingText.setTextColor(ServerSelector.pingColor(server.getSunSpeed()));
            return convertView;
         }
      } else {
         return convertView;
      }
   }

   @Override
   public final int getChildrenCount(int groupPosition) {
      // A country whose server list is null counts as having no children, so it expands to
      // nothing.
      return this.countries.get(groupPosition).getSunServers() != null ? this.countries.get(groupPosition).getSunServers().size() : 0;
   }

   @Override
   public final Object getChild(int groupPosition, int childPosition) {
      // Reads the same list that getChildView sorts in place, so once a child row has been drawn,
      // positions refer to speed order.
      return this.countries.get(groupPosition).getSunServers().get(childPosition);
   }

   @Override
   public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      ItemServerBinding binding;
      if (convertView == null) {
         binding = ItemServerBinding.bind(LayoutInflater.from(this.context).inflate(R$layout.sun_item_view, parent, false));
         convertView = binding.root;
         convertView.setTag(binding);
      } else {
         binding = (ItemServerBinding)convertView.getTag();
      }

      if (this.countries.isEmpty()) {
         return convertView;
      } else {
         // Expanded and collapsed groups get different icons and backgrounds.
         if (isExpanded) {
            binding.stateIcon.setImageResource(R$drawable.sun_down_arrow_icon);
            binding.itemBackground.setBackgroundResource(R$drawable.sun_item_selected_bg);
         } else {
            binding.stateIcon.setImageResource(R$drawable.sun_right_arrow_icon_gray);
            binding.itemBackground.setBackgroundResource(R$drawable.sun_transprant_bg);
         }

         SunCountry country = this.countries.get(groupPosition);
         // The name is shown upper-cased, while the flag lookup uses the name as stored.
         binding.nameText.setText(country.getSunCountryName().toUpperCase());
         int flagRes = FlagHelper.getFlagRes(country.getSunCountryName());
         binding.flagImage.setImageResource(flagRes);
         if (country.getSunServers() != null && !country.getSunServers().isEmpty()) {
            // The group row shows the ping of the first server after sorting with ServerSpeedSorter.
            country.getSunServers().sort(new ServerSpeedSorter());
            SunServer fastest = country.getSunServers().get(0);
            TextView pingText = binding.pingText;
            View loadingView = binding.loadingView;
            if (fastest.getSunSpeed() == 999) {
               pingText.setVisibility(View.GONE);
               loadingView.setVisibility(View.VISIBLE);
               return convertView;
            } else {
               loadingView.setVisibility(View.GONE);
               pingText.setVisibility(View.VISIBLE);
               pingText.setText(String.format("%sms", fastest.getSunSpeed()));
               pingText.setTextColor(ServerSelector.pingColor(fastest.getSunSpeed()));
               return convertView;
            }
         } else {
            // A country with a null or empty server list shows the loading view instead of a ping.
            binding.pingText.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);
            return convertView;
         }
      }
   }

   @Override
   public final Object getGroup(int groupPosition) {
      return this.countries.get(groupPosition);
   }

   @Override
   public final int getGroupCount() {
      return this.countries.size();
   }

   @Override
   public final long getGroupId(int groupPosition) {
      // Group positions serve directly as ids.
      return groupPosition;
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }

   @Override
   public final boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
}
