package rk.android.app.appbar.helper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Icon;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class IconPackHelper {

    public static List<String> getIconPacks(PackageManager packageManager) {
        List<String> list1 =  new ArrayList<>();
        List<ResolveInfo> adwThemes = packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), PackageManager.GET_META_DATA);
        List<ResolveInfo> goThemes = packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), PackageManager.GET_META_DATA);
        List<ResolveInfo> list = new ArrayList<>(adwThemes);
        list.addAll(goThemes);
        list.sort(new ResolveInfo.DisplayNameComparator(packageManager));

        for (ResolveInfo resolveInfo : list) {
            if (!list1.contains(resolveInfo.activityInfo.packageName)) {
                list1.add(resolveInfo.activityInfo.packageName);
            }
        }

        return list1;
    }

    public static List<IconObject> loadIcons(PackageManager packageManager, String packageName) {
        HashMap<String, IconObject> map = new HashMap<>();

        try {
            XmlPullParser xmlPullParser = null;
            XmlPullParser xmlPullParser1 = null;
            Resources resources;

            resources = packageManager.getResourcesForApplication(packageName);
            int i1 = resources.getIdentifier("appfilter", "xml", packageName);
            int i2 = resources.getIdentifier("drawable", "xml", packageName);

            if (i1 > 0) {
                xmlPullParser = resources.getXml(i1);
            } else {
                try {
                    InputStream inputStream = resources.getAssets().open("appfilter.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    xmlPullParser = factory.newPullParser();
                    xmlPullParser.setInput(inputStream, "utf-8");
                } catch (IOException e) {
                    // Ignore
                }
            }
            if (i2 > 0) {
                xmlPullParser1 = resources.getXml(i2);
            } else {
                try {
                    InputStream inputStream = resources.getAssets().open("drawable.xml");
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    xmlPullParser1 = factory.newPullParser();
                    xmlPullParser1.setInput(inputStream, "utf-8");
                } catch (IOException e) {
                    // Ignore
                }
            }

            if (xmlPullParser != null) {
                String name;
                int eventType = xmlPullParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if ("item".equals(xmlPullParser.getName())) {
                            name = null;
                            for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
                                if (xmlPullParser.getAttributeName(i).equals("drawable")) {
                                    name = xmlPullParser.getAttributeValue(i);
                                }
                            }
                            if (name != null) {
                                int i = resources.getIdentifier(name, "drawable", packageName);
                                if (i > 0) {
                                    map.put(name, getIconObject(name, i, packageName));
                                }
                            }
                        }
                    }
                    eventType = xmlPullParser.next();
                }
            }
            if (xmlPullParser1 != null) {
                String name;
                int eventType = xmlPullParser1.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (xmlPullParser1.getName().equals("item")) {
                            name = null;
                            for (int i = 0; i < xmlPullParser1.getAttributeCount(); i++) {
                                if (xmlPullParser1.getAttributeName(i).equals("drawable")) {
                                    name = xmlPullParser1.getAttributeValue(i);
                                }
                            }
                            if (name != null) {
                                int i = resources.getIdentifier(name, "drawable", packageName);
                                if (i > 0) {
                                    map.put(name, getIconObject(name, i, packageName));
                                }
                            }
                        }
                    }
                    eventType = xmlPullParser1.next();
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

        List<IconObject> list = new ArrayList<>(map.values());
        list.sort((object1, object2) -> object1.name.toLowerCase().compareTo(object2.name.toLowerCase()));

        return list;
    }

    public static IconObject getIconObject(String drawable, int id, String packageName) {
        IconObject iconObject = new IconObject();
        iconObject.name = drawable;
        iconObject.icon = Icon.createWithResource(packageName, id);
        return iconObject;
    }

    public static Icon loadIcon(PackageManager packageManager, String iconPackage, String appPackage) {
        Intent intent = packageManager.getLaunchIntentForPackage(appPackage);
        if (intent != null) {
            String componentName = intent.getComponent().toString();

            try {
                XmlPullParser xmlPullParser = null;
                XmlPullParser xmlPullParser1 = null;
                Resources resources;

                resources = packageManager.getResourcesForApplication(iconPackage);
                int i1 = resources.getIdentifier("appfilter", "xml", iconPackage);
                int i2 = resources.getIdentifier("drawable", "xml", iconPackage);

                if (i1 > 0) {
                    xmlPullParser = resources.getXml(i1);
                } else {
                    try {
                        InputStream inputStream = resources.getAssets().open("appfilter.xml");
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        xmlPullParser = factory.newPullParser();
                        xmlPullParser.setInput(inputStream, "utf-8");
                    } catch (IOException e) {
                        // Ignore
                    }
                }
                if (i2 > 0) {
                    xmlPullParser1 = resources.getXml(i2);
                } else {
                    try {
                        InputStream inputStream = resources.getAssets().open("drawable.xml");
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        factory.setNamespaceAware(true);
                        xmlPullParser1 = factory.newPullParser();
                        xmlPullParser1.setInput(inputStream, "utf-8");
                    } catch (IOException e) {
                        // Ignore
                    }
                }

                if (xmlPullParser != null) {
                    String name, comp;
                    int eventType = xmlPullParser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if ("item".equals(xmlPullParser.getName())) {
                                name = null;
                                comp = null;
                                for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
                                    if (xmlPullParser.getAttributeName(i).equals("component")) {
                                        comp = xmlPullParser.getAttributeValue(i);
                                    } else {
                                        if (xmlPullParser.getAttributeName(i).equals("drawable")) {
                                            name = xmlPullParser.getAttributeValue(i);
                                        }
                                    }
                                }
                                if (componentName.equals(comp)) {
                                    int i = resources.getIdentifier(name, "drawable", iconPackage);
                                    if (i > 0) {
                                        return Icon.createWithResource(iconPackage, i);
                                    } else {
                                        return null;
                                    }
                                }
                            }
                        }
                        eventType = xmlPullParser.next();
                    }
                }
                if (xmlPullParser1 != null) {
                    String name, comp;
                    int eventType = xmlPullParser1.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if ("item".equals(xmlPullParser1.getName())) {
                                name = null;
                                comp = null;
                                for (int i = 0; i < xmlPullParser1.getAttributeCount(); i++) {
                                    if (xmlPullParser1.getAttributeName(i).equals("component")) {
                                        comp = xmlPullParser1.getAttributeValue(i);
                                    } else {
                                        if (xmlPullParser1.getAttributeName(i).equals("drawable")) {
                                            name = xmlPullParser1.getAttributeValue(i);
                                        }
                                    }
                                }
                                if (componentName.equals(comp)) {
                                    int i = resources.getIdentifier(name, "drawable", iconPackage);
                                    if (i > 0) {
                                        return Icon.createWithResource(iconPackage, i);
                                    } else {
                                        return null;
                                    }
                                }
                            }
                        }
                        eventType = xmlPullParser1.next();
                    }
                }
            } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

}
