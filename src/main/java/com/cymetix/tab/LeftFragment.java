/*
 * Builds a filter panel of five collapsible sections, each made of a clickable row, an image
 * button and a LeftGridView of option labels. onCreateView inflates the layout and hands it to
 * initview, which looks up every view, fills five lists from the fixed string arrays through
 * addList, binds one LeftFragmentAdapter per grid and registers this fragment as click listener on
 * all ten rows and buttons. onClick then opens or closes one section per click, keeping a boolean
 * per section to remember whether its grid is shown. No item click listener is set on the grids in
 * this class.
 */
package com.cymetix.tab;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.cymetix.activity.R;
import com.cymetix.adapter.LeftFragmentAdapter;
import com.cymetix.view.HeaderLayout;
import com.cymetix.view.LeftGridView;

import java.util.ArrayList;
import java.util.List;

public class LeftFragment extends Fragment implements View.OnClickListener{
	
	private static final String tag="LeftFragment";
	
	/**
	 * Clickable header rows, one per section; a click on a row or on its button reaches the same
	 * case in onClick.
	 */
	private RelativeLayout leftframent_rel_xinshui;
	private RelativeLayout leftframent_rel_address;
	private RelativeLayout leftframent_rel_years;
	private RelativeLayout leftframent_rel_xueli;
	private RelativeLayout leftframent_rel_worktype;
	
	/**
	 * Buttons whose background swaps between two drawables to mark whether the section below them
	 * is open or closed.
	 */
	private ImageButton leftframent_btn_xinshui;
	private ImageButton leftframent_btn_address;
	private ImageButton leftframent_btn_years;
	private ImageButton leftframent_btn_xueli;
	private ImageButton leftframent_btn_worktype;

	/**
	 * Option grids; onClick switches each between VISIBLE and GONE, so a closed section takes no
	 * space in the layout.
	 */
	private LeftGridView xin_GridView;
	private LeftGridView address_GridView;
	private LeftGridView years_GridView;
	private LeftGridView xueli_GridView;
	private LeftGridView type_GridView;
	
    private HeaderLayout mHeaderLayout;
    private View leftmenu;
    
    /**
     * One adapter per grid, each wrapping the matching list below; all are built in addList.
     */
    private LeftFragmentAdapter xinAdapter;
    private LeftFragmentAdapter addressAdapter;
    private LeftFragmentAdapter yearsAdapter;
    private LeftFragmentAdapter xueliAdapter;
    private LeftFragmentAdapter typeAdapter;
   
    /**
     * Created fresh in initview and filled in array order, so a grid position equals the index in
     * the matching string array.
     */
    private List<String> xinList ; 
    private List<String> addressList ; 
    private List<String> yearsList ;
    private List<String> xueliList ;
    private List<String> typeList ;
    
    /**
     * Open flags, one per section; true means the grid was last set VISIBLE by onClick. Sections
     * are tracked independently, so several can be open at once.
     */
    private boolean xinshui;
    private boolean address;
    private boolean years;
    private boolean xueli;
    private boolean worktype;
    
	/**
	 * Fixed option labels shown in the grids; every array begins with the same label, so position
	 * 0 of every grid holds the same entry.
	 */
	private String[] xinshuiStrings = new String[]{"不限","2K以下","2K-5K","5K-10K","10K-15K","15K-25K","25K-50K","50K以上"};
	private String[] addressStrings = new String[]{"不限","北京","上海","广州","深圳"};
	private String[] yearsStrings = new String[]{"不限","1年以下","1-3年","3-5年","5-10年","10年以上"};
	private String[] xueliStrings = new String[]{"不限","大专","本科","硕士","博士"};
	private String[] typeStrings = new String[]{"不限","全职","兼职"};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// attachToRoot is false because the framework adds the returned view to container itself;
		// passing true would add it a second time.
		leftmenu = inflater.inflate(R.layout.activity_left_fragment, container,
				false);
		// initview reads leftmenu, which is only set by the inflate call above, so the order of
		// these two lines matters.
		initview();
		return leftmenu;
	}
	
	/**
	 * Looks up every child view of leftmenu, fills and binds the grids, registers the click
	 * listener and resets the open flags, so it must run after leftmenu is inflated.
	 */
	private void initview() 
	{
		mHeaderLayout = (HeaderLayout) leftmenu.findViewById(R.id.left_title);
		mHeaderLayout.init(HeaderLayout.HeaderStyle.RIGHT_TITLE_STYLE);
		mHeaderLayout.setCenterTitle("筛选");
		mHeaderLayout.setRightImage(R.drawable.pic_topnavchoice);
		
		leftframent_rel_xinshui = (RelativeLayout) leftmenu.findViewById(R.id.leftframent_rel_xinshui);
	    leftframent_rel_address = (RelativeLayout) leftmenu.findViewById(R.id.leftframent_rel_address);
		leftframent_rel_years = (RelativeLayout) leftmenu.findViewById(R.id.leftframent_rel_years);
		leftframent_rel_xueli = (RelativeLayout) leftmenu.findViewById(R.id.leftframent_rel_xueli);
		leftframent_rel_worktype = (RelativeLayout) leftmenu.findViewById(R.id.leftframent_rel_worktype);
		
		xin_GridView = (LeftGridView) leftmenu.findViewById(R.id.GridView_xinshui);
		address_GridView = (LeftGridView) leftmenu.findViewById(R.id.GridView_address);
		years_GridView = (LeftGridView) leftmenu.findViewById(R.id.GridView_years);
		xueli_GridView = (LeftGridView) leftmenu.findViewById(R.id.GridView_xueli);
		type_GridView = (LeftGridView) leftmenu.findViewById(R.id.GridView_worktype);
		
		  
        // New lists on each call because addList only appends; reusing lists from an earlier view
        // would list every label twice.
        xinList = new ArrayList<String>();
        addressList = new ArrayList<String>();
        yearsList = new ArrayList<String>();
        xueliList = new ArrayList<String>();
        typeList = new ArrayList<String>();
		
		// addList needs both the five lists above and the five grids found earlier; calling it
		// sooner would dereference null fields.
		addList();
		
		// The buttons are looked up only here, after the grids are bound, but before any listener
		// is set, so onClick never sees a null button.
		leftframent_btn_xinshui = (ImageButton) leftmenu.findViewById(R.id.leftframent_btn_xinshui);
		leftframent_btn_address = (ImageButton) leftmenu.findViewById(R.id.leftframent_btn_address);
		leftframent_btn_years = (ImageButton) leftmenu.findViewById(R.id.leftframent_btn_years);
		leftframent_btn_xueli = (ImageButton) leftmenu.findViewById(R.id.leftframent_btn_xueli);
		leftframent_btn_worktype = (ImageButton) leftmenu.findViewById(R.id.leftframent_btn_worktype);
		leftframent_rel_xinshui.setOnClickListener(this);
		leftframent_rel_address.setOnClickListener(this);
		leftframent_rel_years.setOnClickListener(this);
		leftframent_rel_xueli.setOnClickListener(this);
		leftframent_rel_worktype.setOnClickListener(this);
		leftframent_btn_xinshui.setOnClickListener(this);
		leftframent_btn_address.setOnClickListener(this);
		leftframent_btn_years.setOnClickListener(this);
		leftframent_btn_xueli.setOnClickListener(this);
		leftframent_btn_worktype.setOnClickListener(this);
		
		// Every section starts as closed, so the first click on any section takes the branch that
		// shows its grid.
		xinshui = false;
		address = false;
		years = false;
		xueli = false;
		worktype = false;
		
	}
	
	/**
	 * Copies each string array into its list in order (8, 5, 6, 5 and 3 labels), then wraps each
	 * list in an adapter and binds it to its grid. getActivity() supplies the context; it runs
	 * from onCreateView, while the fragment is attached to its activity.
	 */
	private void addList() 
	{

		for (int i = 0; i < xinshuiStrings.length; i++) 
		{
			xinList.add(xinshuiStrings[i]);
		}
		for (int i = 0; i < addressStrings.length; i++) 
		{
			addressList.add(addressStrings[i]);
		}
		
		for (int i = 0; i < yearsStrings.length; i++) 
		{
			yearsList.add(yearsStrings[i]);
		}
		
		for (int i = 0; i < xueliStrings.length; i++) 
		{
			xueliList.add(xueliStrings[i]);
		}
		
		for (int i = 0; i < typeStrings.length; i++) 
		{
			typeList.add(typeStrings[i]);
		}

		xinAdapter = new LeftFragmentAdapter(getActivity(), xinList);  
        addressAdapter = new LeftFragmentAdapter(getActivity(), addressList);  
        yearsAdapter = new LeftFragmentAdapter(getActivity(), yearsList);  
        xueliAdapter = new LeftFragmentAdapter(getActivity(),xueliList);  
        typeAdapter = new LeftFragmentAdapter(getActivity(), typeList);  
  
        xin_GridView.setAdapter(xinAdapter);
        address_GridView.setAdapter(addressAdapter);
        years_GridView.setAdapter(yearsAdapter);
        xueli_GridView.setAdapter(xueliAdapter);
        type_GridView.setAdapter(typeAdapter);
        
	}
	
	/**
	 * Adds nothing beyond the framework call; all setup happens in onCreateView.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * Each section has two case labels so its row and its button share one toggle. Example: first
	 * click on the first row with its flag false sets pic_btnclose, shows the grid and sets the
	 * flag true; a second click sets pic_btnclose2, hides the grid and clears the flag. Ids not
	 * listed reach default and do nothing.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) 
		{
		case R.id.leftframent_rel_xinshui:
		case R.id.leftframent_btn_xinshui:
				
			if (xinshui == false) 
			{
				leftframent_btn_xinshui.setBackgroundResource(R.drawable.pic_btnclose);
				xin_GridView.setVisibility(View.VISIBLE);
				xinshui = true;
			}
			else
			{
				leftframent_btn_xinshui.setBackgroundResource(R.drawable.pic_btnclose2);
				xin_GridView.setVisibility(View.GONE);
				xinshui = false;
			}
			break;
			
		case R.id.leftframent_rel_address:
		case R.id.leftframent_btn_address:
			if (address == false) 
			{
				leftframent_btn_address.setBackgroundResource(R.drawable.pic_btnclose);
				address_GridView.setVisibility(View.VISIBLE);
				address = true;
			}
			else
			{
				leftframent_btn_address.setBackgroundResource(R.drawable.pic_btnclose2);
				address_GridView.setVisibility(View.GONE);
				address = false;
			}
			break;
			
		case R.id.leftframent_rel_years:
		case R.id.leftframent_btn_years:
			if (years == false) 
			{
				leftframent_btn_years.setBackgroundResource(R.drawable.pic_btnclose);
				years_GridView.setVisibility(View.VISIBLE);
				years = true;
			}
			else
			{
				leftframent_btn_years.setBackgroundResource(R.drawable.pic_btnclose2);
				years_GridView.setVisibility(View.GONE);
				years = false;
			}
			break;
			
		case R.id.leftframent_rel_xueli:
		case R.id.leftframent_btn_xueli:
			if (xueli == false) 
			{
				leftframent_btn_xueli.setBackgroundResource(R.drawable.pic_btnclose);
				xueli_GridView.setVisibility(View.VISIBLE);
				xueli = true;
			}
			else
			{
				leftframent_btn_xueli.setBackgroundResource(R.drawable.pic_btnclose2);
				xueli_GridView.setVisibility(View.GONE);
				xueli = false;
			}
			break;
			
		case R.id.leftframent_rel_worktype:
		case R.id.leftframent_btn_worktype:
			if (worktype == false) 
			{
				leftframent_btn_worktype.setBackgroundResource(R.drawable.pic_btnclose);
				type_GridView.setVisibility(View.VISIBLE);
				worktype = true;
			}
			else
			{
				leftframent_btn_worktype.setBackgroundResource(R.drawable.pic_btnclose2);
				type_GridView.setVisibility(View.GONE);
				worktype = false;
			}
			break;
			
		default:
			break;
		}

	}
}
