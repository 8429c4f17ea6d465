/*
 * Binds a list of online-class posts to recycled rows, where each row shows either a YouTube video
 * or an uploaded image, with an optional live-interaction block on top. onBindViewHolder reads the
 * post at the given position and the stored loginType, and picks the branch from is_video. It
 * fills the shared header fields and wires taps that call back into OnlineClassActivity (joinMeet,
 * LikeDislike, PutViews, PutImageViews, IsActiveVideoORNot) or start other activities with
 * standardID and sectionID as extras. ViewHolder looks up every child view once so that binding
 * only sets values and listeners.
 */
package com.normenia.OnlineClassVideos.Adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.normenia.OnlineClassVideos.AssignmentAndSubjectiveStudentListActivity;
import com.normenia.OnlineClassVideos.OnlineClassActivity;
import com.normenia.OnlineClassVideos.OnlineDetailedVideoActivity;
import com.normenia.api.response.GetOnlineVideosResponse;
import com.normenia.global.MyFunctions;
import com.davinder.bdpssamanafs.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class VideoFeedAdapter extends RecyclerView.Adapter<VideoFeedAdapter.ViewHolder> {

    /**
     * Host activity: it supplies the Context for inflation, Glide and intents, and it receives
     * every tap that needs network or state work.
     */
    OnlineClassActivity onlineClassActivity;
    /**
     * Backing list, held by reference; getItemCount and the click handlers read it directly, so
     * replacing its contents changes what rows show and what taps act on.
     */
    List<GetOnlineVideosResponse.ParametersBean> parameters;
    /**
     * loginType and imageurl are overwritten on every bind, so they hold only the values of the
     * last bound row; sectionID and standardID are fixed at construction and forwarded as intent
     * extras.
     */
    String loginType,imageurl,sectionID,standardID;
    String url;

    /**
     * Only stores its arguments; no views are touched until RecyclerView asks for holders.
     */
    public VideoFeedAdapter(OnlineClassActivity onlineClassActivity,
                            List<GetOnlineVideosResponse.ParametersBean> parameters,String sectionID,String standardID) {

        this.onlineClassActivity = onlineClassActivity;
        this.parameters = parameters;
        this.sectionID=sectionID;
        this.standardID=standardID;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own LayoutParams apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_feed_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read again on every bind so a changed preference takes effect on the next scroll; the
        // values "1", "2", "3" and "4" decide which admin views appear further down.
        loginType=  MyFunctions. getSharedPrefs(onlineClassActivity,"loginType","4");

        GetOnlineVideosResponse.ParametersBean parametersBean= parameters.get(position);

        // Live-interaction posts get a join button and have the date logic in compareDates arrange
        // the layouts, status text and button for the row.
        if (parametersBean.getIs_live_interaction().equals("1")){
            holder. JoinMeeting .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onlineClassActivity.joinMeet(parametersBean.getVideo_id(),parametersBean.getMeeting_url());
                }
            });
            // Any exception from parsing times inside compareDates is printed and swallowed, so
            // one malformed post does not stop the list from binding; that row keeps whatever
            // visibility its recycled views already had.
            try{
                onlineClassActivity.compareDates(parametersBean.getStart_time(),parametersBean.getEnd_time(),holder.LiveIntractionLL,
                        holder.StatusTv,holder.JoinMeeting,holder.view,parametersBean.getInteraction_date()
                        ,holder.ContentLL,holder.DateTimeTv,holder.JoinLL,holder.IntractionViewLL,holder.YetToStart
                        ,holder.countDownTimer,parametersBean.getDuration());}
            catch (Exception e){
                e.printStackTrace();
            }

        } else {
            // Set explicitly because a recycled holder may still show the live block from a
            // previous live row.
            holder. LiveIntractionLL.setVisibility(View.GONE);
            holder. ContentLL.setVisibility(View.VISIBLE);
        }
        // Splits rows into video posts and image posts; each branch sets its own play icon,
        // download icon and thumbnail source, so neither leaks into a recycled row of the other
        // kind.
        if (parametersBean.getIs_video().equals("1"))
        {
            // Stays null when the URL matches neither host pattern below; the concatenation then
            // puts the text "null" into the thumbnail path.
            String videoId = null;

            String video_url=parametersBean.getVideo_url();

            // Long youtube.com links and short youtu.be links carry the id in different places, so
            // each form has its own extractor; a URL with both substrings takes the first path.
            if (video_url.contains("youtube.com")){
                videoId = MyFunctions.getYouTubeVideoId(video_url);
            }
            else if (video_url.contains("youtu.be")){
                videoId =  MyFunctions.extractYouTubeId(video_url);
            }

            imageurl="https://img.youtube.com/vi/"+videoId+"/hqdefault.jpg";
            Log.d("url_for_videos",""+imageurl);
            // The same visibility rule appears in the image branch, so both row kinds agree for
            // loginType "4".
            if (loginType.equals("4")) {
                holder.AbsenteesLL.setVisibility(View.GONE);
            } else {
                holder.AbsenteesLL.setVisibility(View.VISIBLE);
            }


            // The placeholder shows while the thumbnail loads; the play icon marks the row as
            // playable, and the download button is hidden because only image posts offer it.
            Glide.with(onlineClassActivity).load(imageurl).placeholder(R.drawable.ic_empty).into(holder.video_IMG);
            holder.ivPlay.setVisibility(View.VISIBLE);
            holder.DownloadImg.setVisibility(View.GONE);

            holder.ViewsTv.setText(parametersBean.getViews_count());
            holder.AssignmentCountTv.setText(parametersBean.getAssingment_count());
            // LikeDislike gets the bean plus the icon and count views so it can update the row in
            // place without the adapter rebinding it.
            holder.LikeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onlineClassActivity.LikeDislike(parametersBean.getVideo_id(),parameters.get(position),holder.LikeUnLikeImg,holder.LikeCountTv);
                }
            });
            // Initial icon comes only from is_like; any value other than "1" shows the unliked
            // drawable.
            if (parameters.get(position).getIs_like().equals("1")){
                holder.LikeUnLikeImg.setImageDrawable(ContextCompat.getDrawable(onlineClassActivity,R.drawable.online_like));
            }else{
                holder.LikeUnLikeImg.setImageDrawable(ContextCompat.getDrawable(onlineClassActivity,R.drawable.online_unlike));
            }

            // Prefixing "" turns like_count into a String whatever its type, so the CharSequence
            // overload of setText is used.
            holder.LikeCountTv.setText(""+parametersBean.getLike_count());

            // Answered over total questions, e.g. answer_count 3 and question_count 10 show
            // "3/10".
            holder.QuestionCountTv.setText(parametersBean.getAnswer_count()+"/"+parametersBean.getQuestion_count());

            holder.ClassAndSectionTv.setText(parametersBean.getStandard()+" - "+parametersBean.getSection());

            holder.PartTv.setText("Part : "+parametersBean.getPart());

            holder.PostedDATEtV.setText(MyFunctions.dateFormatterConvert(parametersBean.getCreated_date()));
            Log.d("onBindViewHolder", MyFunctions.NewdateFormatterConvert(parametersBean.getCreated_date()));
            holder.SubjectTv.setText(parametersBean.getSubject());

            holder.TopicTv.setText(parametersBean.getTopic());

            holder.videoChapterTitle_TV.setText("Chapter Name : "+parametersBean.getChapter());


            // Before opening the detail screen, the video id is saved in shared prefs under key
            // "1"; the detail screen receives only standardID and sectionID as extras.
            holder.MoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(parametersBean.getIs_video().equals("1")){
                        MyFunctions.setSharedPrefs(onlineClassActivity,"1",parametersBean.getVideo_id());
                        onlineClassActivity.startActivity(new Intent(onlineClassActivity, OnlineDetailedVideoActivity.class)
                                .putExtra("standardID",standardID)
                                .putExtra("sectionID",sectionID));
                    }
                    else {
                        onlineClassActivity.PutImageViews(parametersBean);
                    }

                }
            });

            // Taps on the thumbnail frame pass the current bean to PutViews; only video rows set
            // this listener.
            holder.VideoFL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(parametersBean.getIs_video().equals("1")){
                        onlineClassActivity.PutViews(parameters.get(position));
                    }

                }
            });

            // OR-ing in the underline flag keeps the view's existing paint flags intact.
            holder.ViewAttendeesTv.setPaintFlags(holder.ViewAttendeesTv .getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
            holder.ViewAttendeesTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "absent" opens the student list for this video; the unused fields are
                    // sent as empty strings, and video_id identifies the post.
                    onlineClassActivity.startActivity(new Intent(onlineClassActivity, AssignmentAndSubjectiveStudentListActivity.class)
                            .putExtra("type","absent")
                            .putExtra("ChapterName","")
                            .putExtra("part","")
                            .putExtra("class","")
                            .putExtra("postedDate","")
                            .putExtra("subject","")
                            .putExtra("topic","")
                            .putExtra("title","")
                            .putExtra("description","")
                            .putExtra("standardID",standardID)
                            .putExtra("sectionID",sectionID)
                            .putExtra("assignment_id","")
                            .putExtra("video_id", parametersBean.getVideo_id()));
                }
            });
        }
        else
        {
            // Image rows fill the same counters, header and listeners as video rows, but take
            // their picture directly from image_url.
            holder.ViewsTv.setText(parametersBean.getViews_count());
            holder.AssignmentCountTv.setText(parametersBean.getAssingment_count());
            holder.ViewAttendeesTv.setPaintFlags(holder.ViewAttendeesTv .getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

            holder.ViewAttendeesTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onlineClassActivity.startActivity(new Intent(onlineClassActivity, AssignmentAndSubjectiveStudentListActivity.class)
                            .putExtra("type","absent")
                            .putExtra("ChapterName","")
                            .putExtra("part","")
                            .putExtra("class","")
                            .putExtra("postedDate","")
                            .putExtra("subject","")
                            .putExtra("topic","")
                            .putExtra("title","")
                            .putExtra("description","")
                            .putExtra("standardID",standardID)
                            .putExtra("sectionID",sectionID)
                            .putExtra("assignment_id","")
                            .putExtra("video_id", parametersBean.getVideo_id()));
                }
            });
            // Only image rows show the download button; it downloads the image_url of the bean at
            // the bound position.
            holder.DownloadImg.setVisibility(View.VISIBLE);
            holder.DownloadImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MyFunctions().downloadFile(onlineClassActivity,parameters.get(position).getImage_url());
                }
            });
            holder.LikeCountTv.setText(""+parametersBean.getLike_count());

            holder.QuestionCountTv.setText(parametersBean.getAnswer_count()+"/"+parametersBean.getQuestion_count());

            holder.ClassAndSectionTv.setText(parametersBean.getStandard()+" - "+parametersBean.getSection());

            holder.PartTv.setText("Part : "+parametersBean.getPart());

            holder.PostedDATEtV.setText(MyFunctions.dateFormatterConvert(parametersBean.getCreated_date()));

            holder.SubjectTv.setText(parametersBean.getSubject());

            holder.TopicTv.setText(parametersBean.getTopic());

            holder.videoChapterTitle_TV.setText("Chapter Name : "+parametersBean.getChapter());


            // In this branch is_video is not "1", so a tap on the more icon always reaches
            // PutImageViews with this bean.
            holder.MoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(parametersBean.getIs_video().equals("1")){
                        MyFunctions.setSharedPrefs(onlineClassActivity,"1",parametersBean.getVideo_id());
                        onlineClassActivity.startActivity(new Intent(onlineClassActivity, OnlineDetailedVideoActivity.class)
                                .putExtra("standardID",standardID)
                                .putExtra("sectionID",sectionID));
                    }
                    else {
                        onlineClassActivity.PutImageViews(parametersBean);
                    }
                }
            });

            if (parameters.get(position).getIs_like().equals("1")){
                holder.LikeUnLikeImg.setImageDrawable(ContextCompat.getDrawable(onlineClassActivity,R.drawable.online_like));
            }else{
                holder.LikeUnLikeImg.setImageDrawable(ContextCompat.getDrawable(onlineClassActivity,R.drawable.online_unlike));
            }
            holder.LikeLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onlineClassActivity.LikeDislike(parametersBean.getVideo_id(),parameters.get(position),holder.LikeUnLikeImg,holder.LikeCountTv);
                }
            });

            if (loginType.equals("4")) {
                holder.AbsenteesLL.setVisibility(View.GONE);
            } else {
                holder.AbsenteesLL.setVisibility(View.VISIBLE);

            }

            // The play icon is hidden and the uploaded image itself is loaded in place of a
            // thumbnail.
            holder.ivPlay.setVisibility(View.GONE);
            Glide.with(onlineClassActivity).load(parametersBean.getImage_url()).placeholder(R.drawable.ic_empty).into(holder.video_IMG);
        }
        // Everything from here applies to both row kinds: poster name and photo, the active switch
        // and the interaction list.
        holder.InchargeTv.setText(parametersBean.getPosted_staff_name());
        // Loads the poster photo as a bitmap, centre-crops it, then wraps it in a circular
        // RoundedBitmapDrawable, so the avatar appears round without a custom view.
        Glide.with(onlineClassActivity).load(parameters.get(position).getPosted_image_path()).asBitmap().centerCrop().placeholder(R.drawable.boypic).into(new BitmapImageViewTarget(holder.PostedUserImg) {
            @Override
            protected void setResource(Bitmap resource) {

                RoundedBitmapDrawable circularBitmapDrawable   = RoundedBitmapDrawableFactory.create(onlineClassActivity.getResources(), resource);

                circularBitmapDrawable.setCircular(true);

                holder.PostedUserImg.setImageDrawable(circularBitmapDrawable);

            }

        });
        // Only login types "1", "2" and "3" can see and toggle whether a post is active; every
        // other value hides the whole block.
        if (loginType.equals("1") || loginType.equals("2") || loginType.equals("3")) {
            holder.ActiveViewLL.setVisibility(View.VISIBLE);

            // Detach the listener left by a recycled item so setChecked doesn't report it
            holder.Switch.setOnCheckedChangeListener(null);
            // Only status "1" starts the switch checked; SwitchStatusTv says the same.
            if (parametersBean.getStatus().equals("1")){
                holder.Switch.setChecked(true);
                holder.SwitchStatusTv.setText("Currently Active");
            }else {
                holder.Switch.setChecked(false);
                holder.SwitchStatusTv.setText("Currently NOt Active");
            }
            // Set only after setChecked above, so this listener fires on user toggles and sends
            // "1" or "0" for this video to IsActiveVideoORNot.
            holder.Switch.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    holder.SwitchStatusTv.setText("Currently Active");
                    onlineClassActivity.IsActiveVideoORNot(parametersBean.getVideo_id(),"1");
                }
                else {
                    // The label changes at once, before the activity call returns, so it shows the
                    // requested state rather than a confirmed one.
                    holder.SwitchStatusTv.setText("Currently NOt Active");
                    onlineClassActivity.IsActiveVideoORNot(parametersBean.getVideo_id(),"0");
                }
            });



        } else {
            holder.ActiveViewLL.setVisibility(View.GONE);

        }
        // Underlined like the attendees link to mark it as tappable.
        holder.IntractionViewListTv.setPaintFlags(holder.IntractionViewListTv .getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        holder.IntractionViewListTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "zoom_list" opens the same student-list screen, this time showing who
                // joined the live interaction for this video.
                onlineClassActivity.startActivity(new Intent(onlineClassActivity, AssignmentAndSubjectiveStudentListActivity.class)
                        .putExtra("type","zoom_list")
                        .putExtra("ChapterName","")
                        .putExtra("part","")
                        .putExtra("class","")
                        .putExtra("postedDate","")
                        .putExtra("subject","")
                        .putExtra("topic","")
                        .putExtra("title","")
                        .putExtra("description","")
                        .putExtra("standardID",standardID)
                        .putExtra("sectionID",sectionID)
                        .putExtra("assignment_id","")
                        .putExtra("video_id", parametersBean.getVideo_id()));
            }
        });
        // Bound for every row; the live block that holds it is shown or hidden by the code above.
        holder.InteractionViewsTv.setText(parametersBean.getZoom_attendees_count());
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the row count follows whatever list the activity
        // passed in.
        return parameters.size();
    }

    /**
     * Caches each child view of the inflated row so onBindViewHolder can reach them without
     * repeated lookups; it also carries per-row state handed to compareDates.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Timer slot that belongs to this holder; it travels with the holder when it is recycled
         * and is passed to compareDates on live rows.
         */
        CountDownTimer countDownTimer;
        /**
         * Child view with id "view", passed to compareDates along with the other live-block views.
         */
        View view;
        NumberFormat f = new DecimalFormat("00");

        ImageView video_IMG,PostedUserImg,LikeUnLikeImg,ivPlay,MoreIv,JoinMeeting,DownloadImg;
        TextView ViewsTv,AssignmentCountTv,InteractionViewsTv,InchargeTv,QuestionCountTv,ViewAttendeesTv,
                TalkToTeacherCountTv,LikeCountTv,PostedDATEtV,DateTimeTv, IntractionViewListTv,TopicTv,SubjectTv
                ,videoChapterTitle_TV,ClassAndSectionTv,PartTv,StatusTv,SwitchStatusTv;
        LinearLayout LikeLL,LiveLL,JoinLL,ContentLL,LiveIntractionLL,AbsenteesLL,IntractionViewLL
                               ;
        FrameLayout VideoFL;

        Button YetToStart;
        /**
         * The field shares its name with the Switch type; within this class, holder.Switch refers
         * to the field.
         */
        Switch Switch;
        LinearLayout ActiveViewLL,ActiveStateLL;


        /**
         * Each findViewById runs once per holder, not per bind; any id missing from
         * item_video_feed_adapter leaves its field null, and using it while binding then throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            YetToStart=itemView.findViewById(R.id.YetToStart);

            SwitchStatusTv=itemView.findViewById(R.id.SwitchStatusTv);
            Switch=itemView.findViewById(R.id.Switch);
            view=itemView.findViewById(R.id.view);
            InchargeTv=itemView.findViewById(R.id.InchargeTv);
        MoreIv=itemView.findViewById(R.id.MoreIv);
        video_IMG=itemView.findViewById(R.id.video_IMG);
        PostedUserImg=itemView.findViewById(R.id.PostedUserImg);
        DownloadImg=itemView.findViewById(R.id.DownloadImg);
        ivPlay=itemView.findViewById(R.id.ivPlay);
        LikeUnLikeImg=itemView.findViewById(R.id.LikeUnLikeImg);
         videoChapterTitle_TV=itemView.findViewById(R.id.videoChapterTitle_TV);
         PartTv=itemView.findViewById(R.id.PartTv);
         ViewAttendeesTv=itemView.findViewById(R.id.ViewAttendeesTv);
        ViewsTv=itemView.findViewById(R.id.ViewsTv);
        TopicTv=itemView.findViewById(R.id.TopicTv);
        SubjectTv=itemView.findViewById(R.id.SubjectTv);
        ClassAndSectionTv=itemView.findViewById(R.id.ClassAndSectionTv);
        PostedDATEtV=itemView.findViewById(R.id.PostedDATEtV);
        LikeCountTv=itemView.findViewById(R.id.LikeCountTv);
        QuestionCountTv=itemView.findViewById(R.id.QuestionCountTv);
        JoinMeeting=itemView.findViewById(R.id.JoinMeeting);
        AssignmentCountTv=itemView.findViewById(R.id.AssignmentCountTv);
        StatusTv=itemView.findViewById(R.id.StatusTv);
        TalkToTeacherCountTv=itemView.findViewById(R.id.TalkToTeacherCountTv);
        VideoFL=itemView.findViewById(R.id.VideoFL);
        LikeLL=itemView.findViewById(R.id.LikeLL);
        ActiveStateLL=itemView.findViewById(R.id.ActiveStateLL);
        ActiveViewLL=itemView.findViewById(R.id.ActiveViewLL);
        LiveIntractionLL=itemView.findViewById(R.id.LiveIntractionLL);
        ContentLL=itemView.findViewById(R.id.ContentLL);
        LiveLL=itemView.findViewById(R.id.LiveLL);
        JoinLL=itemView.findViewById(R.id.JoinLL);
      AbsenteesLL=itemView.findViewById(R.id.AbsenteesLL);
        DateTimeTv=itemView.findViewById(R.id.DateTimeTv);
        IntractionViewLL=itemView.findViewById(R.id.IntractionViewLL);
        IntractionViewListTv=itemView.findViewById(R.id.IntractionViewListTv);
        InteractionViewsTv=itemView.findViewById(R.id.InteractionViewsTv);

        }
    }
}
