/*
 * Shows a bus-tracking screen as one list: position 0 is a header with a map and two tappable
 * panels, and each later position shows one inbox message. getItemViewType picks the header for
 * position 0, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it,
 * reading messages shifted by one because the header takes the first slot. The header's map gets a
 * bus marker and a stop marker from bus_data. Both panels hand bus_data to the next screen as a
 * sticky EventBus event before starting it.
 */
package com.normenia.student.students_new.students_adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.api.response.BusDetailsResponse;
import com.normenia.data.InboxData;
import com.normenia.global.BaseActivity;
import com.normenia.student.students_new.BusDetails;
import com.normenia.student.students_new.DriverDetails;
import com.davinder.bdpssamanafs.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BusInboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the fragment manager for the map and the context for launching the detail screens.
     */
    BaseActivity activity;
    /**
     * Inbox entries; entry i appears at adapter position i + 1. Must not be null, since
     * getItemCount reads its size.
     */
    ArrayList<InboxData> messages;
    /**
     * TYPE_HEADER is also 0, which onBindViewHolder compares against the position directly.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Tracking data for the header; when null, the map gets no markers and tapping either panel
     * does nothing.
     */
    BusDetailsResponse.ParametersEntity bus_data;

    public BusInboxAdapter(BaseActivity activity, ArrayList<InboxData> messages, BusDetailsResponse.ParametersEntity bus_data) {
        this.activity = activity;
        this.messages = messages;
        this.bus_data = bus_data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two constants throws; getItemViewType returns only these.
        switch (viewType) {
            case TYPE_HEADER:
                View header_holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_bus_tracker, parent, false);
                return new HeaderViewHolder(header_holder);
            case TYPE_ITEM:
                View item_holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_inbox, parent, false);
                return new ItemViewHolder(item_holder);
            default:
                throw new RuntimeException("No match for " + viewType + ".");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Works because the header sits at position 0 and TYPE_HEADER equals 0; any other position
        // is an inbox row.
        if (position == TYPE_HEADER) {
            HeaderViewHolder header = (HeaderViewHolder) holder;

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The map fragment is looked up by container id in the activity's fragment manager, so
            // it is created once; one restored with a recreated activity gets its markers again.
            SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map_container);
            if (mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance();
                fragmentManager.beginTransaction().replace(R.id.map_container, mapFragment).commit();
            }
            // Runs once the map is ready, possibly after this bind call has returned.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Clearing first keeps markers from piling up when the header is bound again
                    // into the same map.
                    googleMap.clear();
                    boolean is_bus_location_enabled = false;
                    // Coordinates arrive as strings; a null or non-numeric value throws inside
                    // this try, so the bus marker is skipped and is_bus_location_enabled stays
                    // false.
                    try {
                        if (bus_data != null) {
                            if (bus_data.getTrackingDetails() != null) {
                                LatLng busLocation = new LatLng(Double.parseDouble(bus_data.getTrackingDetails().getLatitude()), Double.parseDouble(bus_data.getTrackingDetails().getLongitude()));
                                MarkerOptions busMarker = new MarkerOptions().position(busLocation).title("Bus Location");
                                busMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.picker_bus));
                                googleMap.addMarker(busMarker);
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(busLocation, 12));
                                is_bus_location_enabled = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A separate try means a bad bus position does not stop the stop marker from
                    // being drawn.
                    try {
                        if (bus_data != null) {
                            if (bus_data.getBusStopDetails() != null) {
                                LatLng stopLocation = new LatLng(Double.parseDouble(bus_data.getBusStopDetails().getLatitude()), Double.parseDouble(bus_data.getBusStopDetails().getLongitude()));
                                MarkerOptions stopMarker = new MarkerOptions().position(stopLocation).title(bus_data.getBusStopDetails().getStopName());
                                stopMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.picker_student));
                                googleMap.addMarker(stopMarker);

                                // The camera follows the stop only when no bus marker was placed;
                                // e.g. with tracking details null, the view centres on the stop at
                                // zoom 12, otherwise it stays on the bus.
                                if (is_bus_location_enabled == false) {
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stopLocation, 12));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            header.rlBusDriver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bus_data != null) {
                        // Sticky posting keeps the event available to subscribers that register
                        // after it is sent, so the screen started next can still pick it up.
                        EventBus.getDefault().postSticky(bus_data);
                        activity.startActivity(new Intent(activity, DriverDetails.class));
                    }
                }
            });

            header.rlSchoolBus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bus_data != null) {
                        // Same hand-off as the driver panel, but it opens BusDetails.
                        EventBus.getDefault().postSticky(bus_data);
                        activity.startActivity(new Intent(activity, BusDetails.class));
                    }
                }
            });
        } else {
            ItemViewHolder item = (ItemViewHolder) holder;
            // Subtract one because position 0 is the header; e.g. position 3 shows
            // messages.get(2).
            InboxData data = messages.get(position - 1);

            item.tvMessage.setText(data.getMessage());
            // The category is hidden for every row in this list.
            item.tvCategory.setVisibility(View.GONE);
            item.tvDateTime.setText(data.getDatetime());
        }

    }


    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty message list still shows the map header.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * Holds one inbox row's views; ButterKnife fills the annotated fields in the constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.tvDateTime)
        TextView tvDateTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the header's views; onBindViewHolder sets listeners on the two panels and does not
     * touch the other fields.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.map_container)
        LinearLayout mapContainer;
        @BindView(R.id.tvEta)
        TextView tvEta;
        @BindView(R.id.ivDriver)
        ImageView ivDriver;
        @BindView(R.id.ivSchoolBus)
        ImageView ivSchoolBus;
        @BindView(R.id.rl_bus_driver)
        RelativeLayout rlBusDriver;
        @BindView(R.id.rl_school_bus)
        RelativeLayout rlSchoolBus;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
