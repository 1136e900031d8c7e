/*
 * Fills two MyChartView charts with fixed sample series when the activity is created. Each setup
 * method copies its list into an index-keyed map, tracks the largest value and takes one fifth of
 * it as the axis step. It then passes the map, maximum, step, margins and curve style to its
 * chart. randmap shifts a map's values one key forward and appends a new value at the last key.
 */
package com.veltedex.dxl.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.veltedex.dxl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;

public class MainActivity extends Activity {
	Timer mTimer = new Timer();
	MyChartView chartview1;
	MyChartView chartview2;
	HashMap<Integer,Integer> map;
	Double key = 8.0;
	Double value = 0.0;
	Tools tool = new Tools();
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mTimer.cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_count);
		
		chartview1=(MyChartView) findViewById(R.id.chartview1);
		chartview2=(MyChartView) findViewById(R.id.chartview2);
		// Twelve readings; their maximum, 804, sets chart one's scale.
		List<Integer> charList1=new ArrayList<>();
		charList1.add(60);
		charList1.add(600);
		charList1.add(801);
		charList1.add(80);
		charList1.add(78);
		charList1.add(804);
		charList1.add(30);
		charList1.add(670);
		charList1.add(500);
		charList1.add(470);
		charList1.add(670);
		charList1.add(330);
		// Twenty-four readings with a maximum of 90, for chart two.
		List<Integer> charList2=new ArrayList<>();
		charList2.add(60);
		charList2.add(62);
		charList2.add(81);
		charList2.add(87);
		charList2.add(90);
		charList2.add(80);

		charList2.add(37);
		charList2.add(40);		charList2.add(3);
		charList2.add(40);
		charList2.add(60);
		charList2.add(30);
		charList2.add(90);

		charList2.add(42);
		charList2.add(51);		charList2.add(77);
		charList2.add(30);
		charList2.add(50);
		charList2.add(37);
		charList2.add(46);
		charList2.add(30);		charList2.add(8);
		charList2.add(68);
		charList2.add(10);
		setupCharView1(charList1);
		setupCharView2(charList2);
	}

	private void setupCharView1(List<Integer> countList) {
		int maxValue=0;
		HashMap<Integer,Integer> map=new HashMap<>();
		for (int i = 0; i<countList.size(); i++) {
			if(maxValue<countList.get(i)){
				maxValue=countList.get(i);
			}
			// The + operators add numerically, so index 0 with value 60 logs 61.
			LogUtils.dTag("TAGmain",i + 1 + countList.get(i));
			// Chart one keys its points 1 to 12, while chart two starts at 0.
			map.put(i + 1, countList.get(i));
		}
		// One fifth of the maximum in integer division: 804 gives 160 here, 90 gives 18 for chart
		// two, and any maximum under 5 gives 0.
		int pjvalue=maxValue/5;
		chartview1.SetTuView(map,maxValue,pjvalue, "", "", false);
		chartview1.setTotalvalue(maxValue);
		chartview1.setPjvalue(pjvalue);
		chartview1.setMap(map);
		chartview1.setMargint(20);
		chartview1.setMarginb(80);
		chartview1.setMstyle(MyChartView.Mstyle.Curve);
		LogUtils.dTag("TAGmain", "setupCharView1--maxValue:" + maxValue+"--pjvalue:"+pjvalue);
	}

	private void setupCharView2(List<Integer> countList) {
		int maxValue=0;
		HashMap<Integer,Integer> map=new HashMap<>();
		for (int i = 0; i<countList.size(); i++) {
			if(maxValue<countList.get(i)){
				maxValue=countList.get(i);
			}
			LogUtils.dTag("TAGmain", i + 1 + countList.get(i));
			// Keys start at 0 here, so the 24 values take keys 0 to 23.
			map.put(i, countList.get(i));
		}
		int pjvalue=maxValue/5;
		chartview2.SetTuView(map,maxValue,pjvalue, "","", false);
		LogUtils.dTag("TAGmain", "setupCharView2--maxValue:" + maxValue+"--pjvalue:"+pjvalue);
		chartview2.setTotalvalue(maxValue);
		chartview2.setPjvalue(pjvalue);
		chartview2.setMap(map);
		chartview2.setMargint(20);
		chartview2.setMarginb(80);
		chartview2.setMstyle(MyChartView.Mstyle.Curve);
	}

	class click implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Seeded from the clock; the int product temp * 50 wraps around on overflow.
			Random rd = new Random(System.currentTimeMillis());
			Integer temp = rd.nextInt();
			randmap(map, temp * 50);
		}
	}
	private void randmap(HashMap<Integer, Integer> mp, Integer d) {
		ArrayList<Integer> dz = tool.getintfrommap(mp);
		Integer[] dvz = new Integer[mp.size()];
		
		int t = 0;
		Set<java.util.Map.Entry<Integer, Integer>> set = mp.entrySet();
		java.util.Iterator<java.util.Map.Entry<Integer, Integer>> iterator = set.iterator();
		while(iterator.hasNext()){
			java.util.Map.Entry<Integer, Integer> mapentry = (java.util.Map.Entry<Integer, Integer>) iterator.next();
			dvz[t] = mapentry.getValue();
			t++;
		}
		// Each key in dz order takes the value of the following key, then the last key gets d:
		// with dz = [1, 2, 3] and {1=a, 2=b, 3=c} the result is {1=b, 2=c, 3=d}. dz entries serve
		// as keys of mp and must number at least mp.size(); an empty map makes the final put read
		// index -1 and throw.
		for (int j = 0; j < dz.size() - 1; j++) {
			mp.put(dz.get(j), mp.get(dz.get(j + 1)));
		}
		mp.put(dz.get(mp.size() - 1), d);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, consuming the selection without acting on it.
		return true;
	}

}
