package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Baidu search SDK (no registry serves that SDK), no SDK type: the small place list that
 * suggestion, POI search and reverse geocoding answer from.
 */
public class Places {
    private static final String[] ROWS = {
            "天安门广场|北京市|东城区|39.9087|116.3975", "故宫博物院|北京市|东城区|39.9163|116.3972",
            "北京西站|北京市|丰台区|39.8949|116.3214", "北京南站|北京市|丰台区|39.8652|116.3786",
            "颐和园|北京市|海淀区|39.9999|116.2755", "北京首都国际机场|北京市|顺义区|40.0799|116.6031",
            "外滩|上海市|黄浦区|31.2400|121.4900", "东方明珠|上海市|浦东新区|31.2397|121.4998",
            "上海虹桥站|上海市|闵行区|31.1945|121.3270", "上海浦东国际机场|上海市|浦东新区|31.1443|121.8083",
            "西湖|杭州市|西湖区|30.2420|120.1500", "杭州东站|杭州市|上城区|30.2906|120.2126",
            "广州塔|广州市|海珠区|23.1064|113.3245", "广州南站|广州市|番禺区|22.9887|113.2690",
            "深圳北站|深圳市|龙华区|22.6093|114.0290", "深圳湾公园|深圳市|南山区|22.5066|113.9470",
            "天府广场|成都市|锦江区|30.6570|104.0657", "成都东站|成都市|成华区|30.6295|104.1410",
            "黄鹤楼|武汉市|武昌区|30.5446|114.3024", "武汉站|武汉市|洪山区|30.6073|114.4244",
    };

    /** name, city, district, location */
    public static class Place {
        public final String name, city, district;
        public final LatLng location;

        Place(String[] f) {
            name = f[0];
            city = f[1];
            district = f[2];
            location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
        }
    }

    public static final List<Place> ALL = new ArrayList<>();

    static {
        for (String r : ROWS) ALL.add(new Place(r.split("\\|")));
    }

    /** Places whose name, city or district holds the keyword (and whose city holds the city, when one is given), in list order. */
    public static List<Place> match(String keyword, String city) {
        List<Place> out = new ArrayList<>();
        for (Place p : ALL) {
            boolean inCity = city == null || city.isEmpty() || p.city.contains(city) || city.contains(p.city);
            if (inCity && keyword != null && !keyword.isEmpty()
                    && (p.name.contains(keyword) || p.city.contains(keyword) || p.district.contains(keyword))) out.add(p);
        }
        return out;
    }

    public static Place nearest(LatLng point) {
        Place best = null;
        for (Place p : ALL) {
            if (best == null || DistanceUtil.getDistance(point, p.location) < DistanceUtil.getDistance(point, best.location)) best = p;
        }
        return best;
    }
}
