/*
 * Lists the user's service addresses inside a sliding menu that offers change and delete. Each row
 * shows the contact name, phone, community, car model and plate. The mode set by setType picks the
 * row behaviour. SELECT_TYPE marks cars of a type other than catType as unavailable and sends
 * other taps to back.back. YUYUE swaps the more area for a booking button that passes the row's
 * ids to back.address. Tapping the more area makes that address the only one with status "2", and
 * delete asks the server and drops the entry when it answers.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.ChangeServiceAddress;
import com.talrorel.water.customview.SlidingMenu;
import com.talrorel.water.model.returnbean.ServerInfoEntity;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ServiceAddressAdapter extends LGBaseAdapter<ServerInfoEntity> {
    /**
     * Modes for setType. Any other value, including the initial 0 and ALTER_TYPE, leaves both the
     * select and booking branches off in getView.
     */
    public static final int SELECT_TYPE = 1;
    public static final int ALTER_TYPE = 2;
    public static final int YUYUE = 3;

    /**
     * Receives row taps in SELECT_TYPE and booking taps in YUYUE; the select path skips the call
     * when it is null.
     */
    private back back;
    private int type = 0;
    /**
     * Car type id as text that filters rows in SELECT_TYPE; empty or "0" lets every row through.
     * It must be non-null in that mode because getView calls equals on it.
     */
    private String catType;

    public void setType(int type) {
        this.type = type;
    }

    public void setCatType(String carType) {
        this.catType = carType;
    }

    public ServiceAddressAdapter(Context mContext, List<ServerInfoEntity> mDatas,back back) {
        super(mContext, mDatas);
        this.back=back;
    }

    /**
     * Caches one row's views so findViewById runs once per inflated view; it travels with the row
     * as the view's tag.
     */
    class ServiceAddressHolder {
        TextView name;
        LinearLayout item_ll;
        TextView phone;
        TextView address;
        TextView change;
        LinearLayout textMorem;
        RelativeLayout addressMenu;
        ImageView image;
        TextView delete;
        SlidingMenu slidingMenu;
        TextView carType;
        ImageView bukeyong;
        TextView yuyue;
    }



    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ServiceAddressAdapter.ServiceAddressHolder serviceAddressHolder;
        if (view == null) {
            serviceAddressHolder = new ServiceAddressAdapter.ServiceAddressHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_serve_location, null);
            serviceAddressHolder.name = (TextView) view.findViewById(R.id.name);
            serviceAddressHolder.phone = (TextView) view.findViewById(R.id.phone);
            serviceAddressHolder.address = (TextView) view.findViewById(R.id.address);
            serviceAddressHolder.change = (TextView) view.findViewById(R.id.change_address);
            serviceAddressHolder.textMorem = (LinearLayout) view.findViewById(R.id.text_morem);
            serviceAddressHolder.addressMenu = (RelativeLayout) view.findViewById(R.id.address_menu);
            serviceAddressHolder.image = (ImageView) view.findViewById(R.id.image);
            serviceAddressHolder.delete = (TextView) view.findViewById(R.id.delete);
            serviceAddressHolder.slidingMenu = (SlidingMenu) view.findViewById(R.id.slidingmenu);
            serviceAddressHolder.carType = (TextView) view.findViewById(R.id.car_ype);
            serviceAddressHolder.item_ll = (LinearLayout) view.findViewById(R.id.item_ll);
            serviceAddressHolder.bukeyong = (ImageView) view.findViewById(R.id.bukeyong);
            serviceAddressHolder.yuyue = (TextView) view.findViewById(R.id.yuyue);
            view.setTag(serviceAddressHolder);
        } else {
            serviceAddressHolder = (ServiceAddressAdapter.ServiceAddressHolder) view.getTag();
        }
        final ServerInfoEntity serverInfoEntity = mDatas.get(i);
        System.out.println(serverInfoEntity);
        serviceAddressHolder.name.setText(serverInfoEntity.getName());
        serviceAddressHolder.phone.setText(serverInfoEntity.getMobile());
        serviceAddressHolder.address.setText(serverInfoEntity.getCommunity_info().getCommunity_info_name());

        // Each entry must carry car info and community info, since both are dereferenced
        // unchecked; only the brand model info may be null.
        ServerInfoEntity.CarInfoEntity carInfo = serverInfoEntity.getCar_info();
        ServerInfoEntity.CarInfoEntity.CarBrandModelInfoEntity carBrandModelInfo = carInfo.getCar_brand_model_info();
        // Without brand info the car text is emptied, so a recycled row shows nothing of the
        // previous car.
        if(carBrandModelInfo!=null){
            serviceAddressHolder.carType.setText(carBrandModelInfo.getCar_brand_model_name() + " "
                    + carInfo.getCar_info_plate());
        }else {
            serviceAddressHolder.carType.setText("");
        }
        serviceAddressHolder.slidingMenu.closeMenu();
        if (type == SELECT_TYPE) {
            int car_type_id = serverInfoEntity.getCar_info().getCar_type_id();
            System.out.println("catType"+catType+catType.equals(car_type_id)+"car_type_id"+car_type_id+TextUtils.isEmpty(catType) +catType.equals("0"));
            // A row is unavailable only when catType is set, is not "0", and differs from the
            // car's type id as text. With catType "3", a type-5 car is marked and gets no click,
            // while a type-3 car stays tappable.
            if (!catType.equals(serverInfoEntity.getCar_info().getCar_type_id()+"")&&!TextUtils.isEmpty(catType) && !"0".equals(catType)) {
                serviceAddressHolder.bukeyong.setVisibility(View.VISIBLE);
                serviceAddressHolder.item_ll.setOnClickListener(null);
            }else {
                serviceAddressHolder.item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(back!=null){
                            // Passes the position i captured for this bind, not the entry itself.
                            back.back(i);
                        }
                    }
                });
                serviceAddressHolder.bukeyong.setVisibility(View.GONE);
            }
        }
        if (type==YUYUE)
        {
            serviceAddressHolder.yuyue.setVisibility(View.VISIBLE);
            serviceAddressHolder.textMorem.setVisibility(View.GONE);
            serviceAddressHolder.yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // Reads the entry again at tap time by the captured position and hands over
                     // its car, community and address ids.
                     ServerInfoEntity serverInfoEntity1= mDatas.get(i);
                     back.address(serverInfoEntity1.getCar_info_id(),serverInfoEntity1.getCommunity_info_id(),serverInfoEntity1.getServer_address_id());
                }
            });
        }else {
            serviceAddressHolder.textMorem.setVisibility(View.VISIBLE);
            serviceAddressHolder.yuyue.setVisibility(View.GONE);
        }
        final ImageView iv = serviceAddressHolder.image;
        View addressMenu = serviceAddressHolder.addressMenu;
        addressMenu.setVisibility(View.VISIBLE);

        // Status "2" marks the chosen address with the dizhi_ok icon; any other status, null
        // included, shows dizhi.
        if ("2".equals(serverInfoEntity.getStatus())) {
            iv.setImageResource(R.mipmap.dizhi_ok);
        } else {
            iv.setImageResource(R.mipmap.dizhi);
        }

        serviceAddressHolder.change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The entry itself goes in as the data extra, so ServerInfoEntity has to be a type
                // an Intent can carry.
                Intent ntent = new Intent(mContext, ChangeServiceAddress.class);
                ntent.putExtra("data", serverInfoEntity);
                mContext.startActivity(ntent);
            }
        });
        serviceAddressHolder.textMorem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a new address sets every entry to "1" and this one to "2", then the
                // redraw applies the icons everywhere. A tap on the address that is already "2"
                // does nothing.
                if (!"2".equals(serverInfoEntity.getStatus())) {
                    iv.setImageResource(R.mipmap.dizhi_ok);
                    int size = mDatas.size();
                    for (int i = 0; i < size; i++) {
                        ServerInfoEntity serverInfoEntity1 = mDatas.get(i);
                        serverInfoEntity1.setStatus("1");
                    }
                    serverInfoEntity.setStatus("2");
                    notifyDataSetChanged();
                }
            }
        });
        serviceAddressHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete callback removes this entry itself, since an earlier delete may have
                // shifted the rows by the time its answer arrives.
                deleteAddress(serverInfoEntity.getServer_address_id(), serverInfoEntity);
            }
        });
        return view;
    }

    /**
     * Asks the server to delete the address and, on a response, removes the given entry and
     * refreshes.
     */
    private void deleteAddress(String server_address_id, final ServerInfoEntity serverInfoEntity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("server_address_id", server_address_id);
        NetWorkUtils.requestPHP(mContext, params,
                "http://www.api.example/new/water/index.php/Home/ServerAddress/DelServerAddressBystatus", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int messageID) {
                        NetWorkUtils.cacheMiss(mContext, messageID);
                    }

                    @Override
                    public void onWarn(String message) {
                        ToastUtils.setToastMsg(mContext, message);
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        // The server's msg is shown as it comes. Removal is by object, so it still
                        // finds the entry if rows have moved, and removes nothing if no equal
                        // entry is left.
                        String msg = response.optString("msg");
                        ToastUtils.setToastMsg(mContext, msg);
                        mDatas.remove(serverInfoEntity);
                        notifyDataSetChanged();
                    }
                });
    }
    /**
     * Callbacks to the screen hosting the list. back gets the tapped row position in SELECT_TYPE.
     * address gets the ids of the row whose booking button was tapped.
     */
    public interface back{
        public void back(int i);
        public void address(String car_info_id,String community_info_id,String server_address_id);
    }
}
