/*
 * A movable, resizable, rotatable image overlay that lives inside a parent RelativeLayout and is
 * positioned only through its layout margins. Dragging the body moves it. Dragging the scale
 * handle resizes it evenly about its centre along its own rotated axes, and dragging the rotate
 * handle turns it about its centre. The delete button removes it from the parent. The three touch
 * handlers share layoutParams and reuse touchOffsetX/Y, each setting them on ACTION_DOWN and
 * reading them on ACTION_MOVE. setFreeze(true) stops every edit, though touching the body still
 * shows the handles.
 */
package com.midevex.locketphotoframes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

@SuppressLint("ViewConstructor")
public class ClipArt extends RelativeLayout {
	RelativeLayout.LayoutParams layoutParams;
	/**
	 * touchOffsetX/Y mean something different in each gesture: the finger's offset from the
	 * margins when moving, the raw start point when scaling, and the start point relative to the
	 * centre when rotating, so each gesture must begin with ACTION_DOWN.
	 */
	int touchOffsetX,touchOffsetY,centerX,centerY,initialWidth,initialHeight,initialLeftMargin,initialTopMargin;
	ImageButton deleteButton,rotateButton,scaleButton;
	/**
	 * When true, move, scale, rotate and delete all do nothing; it changes only through
	 * setFreeze().
	 */
	boolean frozen=false;
	float scaleFactor = 1.0f,initialRotation;
	ImageView frameView;
	RelativeLayout clipArtContainer,parentLayout;
	/**
	 * The image of this clip art, which change(), getImageView(), getOpacity() and setColor() act
	 * on.
	 */
	ImageView clipArt;
	Bitmap bitmap;
	public LayoutInflater layoutInflater;
	Random random=new Random();
	Context context;

	public ClipArt(final Context context, Bitmap bitmap) {
		super(context);
		this.context=context;
		clipArtContainer=this;
		touchOffsetX=0;
		touchOffsetY=0;
		centerX=0;
		centerY=0;
		this.bitmap=bitmap;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.clipart, this,true);
		deleteButton=(ImageButton) findViewById(R.id.del);
		rotateButton=(ImageButton) findViewById(R.id.rotate);
		scaleButton=(ImageButton) findViewById(R.id.sacle);
		frameView=(ImageView) findViewById(R.id.image);
		// Edit.screenWidth must already be set; with 1080 the clip art starts 540 wide and 360
		// high, with both margins at 540.
		layoutParams = new RelativeLayout.LayoutParams(Edit.screenWidth/2,Edit.screenWidth/3);
		layoutParams.leftMargin =Edit.screenWidth/2;
		layoutParams.topMargin =Edit.screenWidth/2;
		clipArtContainer.setLayoutParams(layoutParams);
		clipArt=(ImageView) findViewById(R.id.clipart);
		clipArt.setImageBitmap(bitmap);
		// The tag holds the tint last applied by setColor(), and is 0 until one is set.
		clipArt.setTag(0);
		this.setOnTouchListener(new View.OnTouchListener() {
			private final GestureDetector gestureDetector = new GestureDetector(
				ClipArt.this.context,
				new GestureDetector.SimpleOnGestureListener() {

					@Override
					public boolean onDoubleTap(MotionEvent event) {
						return false;
					}
				});

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// The handles are shown on any touch of the body, even while frozen.
				visiball();
				if(!frozen)
				{
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:		
						clipArtContainer.invalidate();
						gestureDetector.onTouchEvent(event);	
						clipArtContainer.bringToFront();
						clipArtContainer.performClick();
						// This is the gap between the raw screen point and the parent-relative
						// margins, so on move the same spot of the view stays under the finger.
						touchOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
						touchOffsetY = (int)(event.getRawY() -layoutParams.topMargin);
						break;

					case MotionEvent.ACTION_MOVE:		
						int viewX = (int) event.getRawX();//current points of screen touched x,y
						int viewY = (int) event.getRawY();
						parentLayout = (RelativeLayout) getParent();
						// A new margin is accepted only between minus two thirds of the size and
						// the parent size less a third, which keeps at least a third of the view
						// inside the parent. For example, a 300-wide view in a 1080 parent may sit
						// between -200 and 980. Outside that range the axis is left unchanged.
						if((viewX-touchOffsetX)>-(clipArtContainer.getWidth()*2/3) && (viewX-touchOffsetX)< (parentLayout.getWidth()-(clipArtContainer.getWidth()/3)))
							layoutParams.leftMargin =viewX -touchOffsetX;
						if((viewY-touchOffsetY)>-(clipArtContainer.getHeight()*2/3) && (viewY-touchOffsetY)<(parentLayout.getHeight()-(clipArtContainer.getHeight()/3)))
							layoutParams.topMargin =viewY - touchOffsetY;
						// Large negative right and bottom margins keep RelativeLayout from
						// squeezing the view's width and height as it nears the parent's right or
						// bottom edge.
						layoutParams.rightMargin =-9999999;
						layoutParams.bottomMargin = -9999999;
						clipArtContainer.setLayoutParams(layoutParams);
						break;
					case MotionEvent.ACTION_UP:
						break;
					}
				}
				// The touch is always consumed, so the later move events of the gesture reach this
				// listener.
				return true;
			}
		});
		scaleButton.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(!frozen)
				{
					int pointerX = (int) event.getRawX();
					int pointerY = (int) event.getRawY();
					layoutParams=(RelativeLayout.LayoutParams) clipArtContainer.getLayoutParams();
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						clipArtContainer.invalidate();
						touchOffsetX=pointerX;
						touchOffsetY=pointerY;
						initialWidth=clipArtContainer.getWidth();
						initialHeight=clipArtContainer.getHeight();
						int[] initialLocation = new int[2];
						clipArtContainer.getLocationOnScreen(initialLocation);
						initialLeftMargin=layoutParams.leftMargin ;
						initialTopMargin=layoutParams.topMargin ;

						break;
					case MotionEvent.ACTION_MOVE:
						// This is the direction of the drag in degrees, moved into 0..360 below.
						float angle = (float) Math.toDegrees(Math.atan2(pointerY-touchOffsetY, pointerX-touchOffsetX));
						if(angle<0)
						{
							angle+=360;
						}
						int diffX = pointerX-touchOffsetX;
						int diffY = pointerY-touchOffsetY;
						// project the drag onto the rotated view's axes
						int changeX = (int) (Math.sqrt(diffX*diffX + diffY*diffY) * Math.cos(Math.toRadians(angle - clipArtContainer.getRotation())));
						int changeY = (int) (Math.sqrt(diffX*diffX + diffY*diffY) * Math.sin(Math.toRadians(angle - clipArtContainer.getRotation())));
						// Size grows by twice the projection while the margin moves back by once,
						// so the box grows evenly about its centre. For example, when unrotated, a
						// drag of 30 right and 40 down is 50 pixels at 53.13 degrees, giving
						// changeX 30 and changeY 40: the width grows by 60, the height by 80, the
						// left margin drops by 30 and the top margin by 40.
						int width=changeX*2+initialWidth;
						int height=changeY*2+initialHeight;
						// Each axis changes only while its new size is over 150 pixels; otherwise
						// that axis keeps its last size and margin.
						if(width>150)
						{
							layoutParams.width=width;
							layoutParams.leftMargin =initialLeftMargin-changeX;
						}
						if(height>150)
						{
							layoutParams.height=height;
							layoutParams.topMargin =initialTopMargin-changeY;
						}
						clipArtContainer.setLayoutParams(layoutParams);
						clipArtContainer.performLongClick();
						break;
					case MotionEvent.ACTION_UP:
						// Releasing a handle hides all the handles until the body is touched
						// again.
						disableAll();
						break;
					}
					return true;
				}
				// When frozen this also returns true, so the touch is consumed but has no effect.
				return frozen;
			}
		});
		rotateButton.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if(!frozen)
				{
					layoutParams=(RelativeLayout.LayoutParams) clipArtContainer.getLayoutParams();
					parentLayout = (RelativeLayout) getParent();
					int loc[] = new int[2];
					parentLayout.getLocationOnScreen(loc);
					// Raw screen points are converted to the parent's coordinates so they match
					// the margins used for the centre below.
					int x = (int)event.getRawX()-loc[0];
					int y = (int)event.getRawY()-loc[1];
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						clipArtContainer.invalidate();
						initialRotation=clipArtContainer.getRotation();
						centerX=layoutParams.leftMargin +getWidth()/2;
						centerY=layoutParams.topMargin +getHeight()/2;
						touchOffsetX=x-centerX;
						// The y difference is taken as centre minus finger so that up is positive,
						// as atan2 expects.
						touchOffsetY=centerY-y;
						break;
					case MotionEvent.ACTION_MOVE:
						// The turn is the start angle minus the current angle, which is clockwise
						// on screen. For example, starting 100 pixels right of the centre (0
						// degrees) and moving to 100 below it (-90 degrees) gives 90, so the view
						// turns 90 degrees clockwise from its rotation at ACTION_DOWN.
						int angle=(int) (Math.toDegrees(Math.atan2(touchOffsetY, touchOffsetX)) - Math.toDegrees(Math.atan2(centerY-y,x-centerX)));
						if(angle<0)
							angle+=360;
						// The turn is added to the rotation saved at ACTION_DOWN, modulo 360;
						// setRotation turns about the view's pivot, which is its centre unless set
						// otherwise.
						clipArtContainer.setRotation((angle +initialRotation)%360);
						break;
					case MotionEvent.ACTION_UP:
						disableAll();
						break;
					}
					return true;
				}
				return frozen;
			}
		});
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!frozen)
				{
					parentLayout = (RelativeLayout) getParent();
					// The parent is clicked before this view leaves it, so the parent's click
					// handling runs while the clip art is still attached.
					parentLayout.performClick();
					parentLayout.removeView(clipArtContainer);
				}
			}
		});
	}
	public void change(Bitmap bm)
	{
		clipArt.setImageBitmap(bm);
	}
	public void disableAll()
	{
		deleteButton.setVisibility(View.INVISIBLE);
		rotateButton.setVisibility(View.INVISIBLE);
		scaleButton.setVisibility(View.INVISIBLE);
		frameView.setVisibility(View.INVISIBLE);
	}
	public void visiball()
	{
		deleteButton.setVisibility(View.VISIBLE);
		rotateButton.setVisibility(View.VISIBLE);
		scaleButton.setVisibility(View.VISIBLE);
		frameView.setVisibility(View.VISIBLE);
	}

	public ImageView getImageView()
	{
		return clipArt;
	}
	@SuppressLint("NewApi")
	public float getOpacity()
	{
		return clipArt.getAlpha();
	}
	public void setColor(int color)
	{

		clipArt.getDrawable().setColorFilter(null);
		// Each colour channel becomes a third of R+G+B (a grey level) plus the chosen colour's
		// channel, and alpha is unchanged. For example, pixel (90,120,150) gives grey 118.8; with
		// colour (100,0,0) it becomes (218.8,118.8,118.8), with results clamped to 0..255.
		ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[] {
				0.33f,0.33f,0.33f,0,Color.red(color),
				0.33f,0.33f,0.33f,0,Color.green(color),
				0.33f,0.33f,0.33f,0,Color.blue(color),
				0,0,0,1,0
		});
		clipArt.getDrawable().setColorFilter(colorFilter);
		// The tag records the tint so it can be read back from the view.
		clipArt.setTag(color);
		// This fires the container's long-click handling, as each scale move also does.
		clipArtContainer.performLongClick();
	}

	public void setFreeze(boolean freeze)
	{
		frozen=freeze;
	}
}
