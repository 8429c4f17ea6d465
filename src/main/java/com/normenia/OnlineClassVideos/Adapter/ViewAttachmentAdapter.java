/*
 * Binds a list of attachment records to rows that show the file name, a type icon chosen from the
 * name's extension, and an optional download mark. onBindViewHolder does all the per-row work: it
 * reads the record at the row's position, picks the icon, then attaches a click handler. Which
 * download call that handler makes depends on the is_download flag and on whether the attach id is
 * empty. The activity passed in is the context for the drawables and for the MyFunctions download
 * calls. The user id and login type are kept only to be passed on to the attachment download.
 */
package com.normenia.OnlineClassVideos.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normenia.OnlineClassVideos.ViewAttachmentActivity;
import com.normenia.api.response.ViewAttachmentResponse;
import com.normenia.global.MyFunctions;
import com.davinder.bdpssamanafs.R;

import java.util.List;

public class ViewAttachmentAdapter extends RecyclerView.Adapter<ViewAttachmentAdapter.ViewHolder> {
    ViewAttachmentActivity viewAttachmentActivity;
    List<ViewAttachmentResponse.ParametersBean> parameters;
    /**
     * extension is a field, not a local, so it holds the value from the most recently bound row;
     * each bind recomputes it before reading it.
     */
    String extension,user_id,logintype;

    /**
     * The list is kept by reference, so getItemCount and every click handler read it as it stands
     * at that moment.
     */
    public ViewAttachmentAdapter(ViewAttachmentActivity viewAttachmentActivity, List<ViewAttachmentResponse.ParametersBean> parameters, String user_id, String logintype) {
        this.viewAttachmentActivity = viewAttachmentActivity;
        this.parameters = parameters;
        this.user_id = user_id;
        this.logintype = logintype;
    }

    @Override
    public ViewAttachmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the parent, attaches the inflated row.
        return new ViewAttachmentAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_attachment_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewAttachmentAdapter.ViewHolder holder, final int position) {

        holder.PdfNameTv.setText(parameters.get(position).getFile_name());
        // A file name without a dot has no extension and falls through to the generic icon
        int dotIndex=parameters.get(position).getFile_name().lastIndexOf(".");
        // The dot is kept: for "Notes.PDF" dotIndex is 5 and extension is ".PDF". Each branch
        // below strips the dot and compares ignoring case, so this name matches "pdf".
        extension=dotIndex>=0 ? parameters.get(position).getFile_name().substring(dotIndex) : "";
        // Only whole extensions match: "report.docx" strips to "docx", misses "doc" and gets the
        // generic icon. jpg and jpeg share the photo icon.
        if (extension.replace(".","").equalsIgnoreCase("pdf")){
            holder.typeImg.setImageDrawable(ContextCompat.getDrawable(viewAttachmentActivity, R.drawable.online_attach_pdf));
        }else if (extension.replace(".","").equalsIgnoreCase("jpg")){
            holder.typeImg.setImageDrawable(ContextCompat.getDrawable(viewAttachmentActivity, R.drawable.online_attach_photo));
        }else if (extension.replace(".","").equalsIgnoreCase("doc")){
            holder.typeImg.setImageDrawable(ContextCompat.getDrawable(viewAttachmentActivity, R.drawable.online_attach_word));
        }else if (extension.replace(".","").equalsIgnoreCase("xls")){
            holder.typeImg.setImageDrawable(ContextCompat.getDrawable(viewAttachmentActivity, R.drawable.online_attach_file));
        }else if (extension.replace(".","").equalsIgnoreCase("ppt")){
            holder.typeImg.setImageDrawable(ContextCompat.getDrawable(viewAttachmentActivity, R.drawable.online_attach_ppt));
        }else if (extension.replace(".","").equalsIgnoreCase("jpeg")){
            holder.typeImg.setImageDrawable(ContextCompat.getDrawable(viewAttachmentActivity, R.drawable.online_attach_photo));
        }else{
            holder.typeImg.setImageDrawable(ContextCompat.getDrawable(viewAttachmentActivity, R.drawable.cloudcomputing));
        }

        // Each branch sets the mark's visibility explicitly because holders are recycled. A row
        // reused after an is_download "1" row would otherwise keep the visible mark.
        try {
            if (parameters.get(position).getIs_download().equals("1")){
                holder.ivDownload.setVisibility(View.VISIBLE);
                // The handler captures position and looks the record up again when tapped, so it
                // acts on whatever the list holds at that index at click time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MyFunctions().downloadFile(viewAttachmentActivity, parameters.get(position).getAttachment_url());
                    }
                });
            }else{
                holder.ivDownload.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty attach id sends the tap to the plain URL download. Otherwise
                        // the URL goes out together with the attach, answer and assignment ids,
                        // the user id and the login type.
                        if (parameters.get(position).getAttach_id().equals("")){
                            new MyFunctions().downloadFile(viewAttachmentActivity, parameters.get(position).getAttachment_url());
                        }else{
                            new MyFunctions().downloadOnlineAttachmentFile(viewAttachmentActivity, parameters.get(position).getAttachment_url(), parameters.get(position).getAttach_id(), user_id, logintype, parameters.get(position).getAns_id(), parameters.get(position).getAssignment_id(),"1");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Reached when a flag or field is null; the row gets the attach-id click handler and,
            // as with any flag other than "1", no download mark.
            e.printStackTrace();
            holder.ivDownload.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parameters.get(position).getAttach_id().equals("")){
                        new MyFunctions().downloadFile(viewAttachmentActivity, parameters.get(position).getAttachment_url());
                    }else{
                        new MyFunctions().downloadOnlineAttachmentFile(viewAttachmentActivity, parameters.get(position).getAttachment_url(), parameters.get(position).getAttach_id(), user_id, logintype, parameters.get(position).getAns_id(), parameters.get(position).getAssignment_id(),"1");
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return parameters.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView typeImg,ivDownload;
        TextView PdfNameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder, so each bind reuses them instead of
            // searching the row again.
            typeImg = itemView.findViewById(R.id.typeImg);
            ivDownload = itemView.findViewById(R.id.ivDownload);
            PdfNameTv = itemView.findViewById(R.id.PdfNameTv);
        }
    }
}
