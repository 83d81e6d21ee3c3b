// Part of the stand-in for the app's API server (see StubServer): users, pop-ups, rewards, updates.
package com.privirel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privirel.stubserver.StubData.Book;
import com.privirel.stubserver.StubData.Comment;
import com.privirel.stubserver.StubData.User;
import com.privirel.stubserver.StubServer.Reply;
import com.privirel.stubserver.StubServer.Req;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.privirel.stubserver.StubServer.obj;

/**
 * Users and accounts, invites and transfer codes, pop-ups and settings, statistics, ad config,
 * tasks and rewards, tips and red tickets, shares, the update check, the offline package, the
 * web pages' entry, images, and payment (paid only for a purchase the store holds).
 */
class UserRoutes {

    private final StubData data;
    private final Map<String, byte[]> avatars = new HashMap<>();
    private byte[] offlineZip;

    private UserRoutes(StubData data) {
        this.data = data;
    }

    static void register(StubServer s) {
        UserRoutes r = new UserRoutes(s.data);
        s.route("userajax/automaticRegistration", r::register);
        s.route("Userajax/checkusercode", r::userInfo);
        s.route("userajax/getadvipinfo", r::adVipInfo);
        s.route("Bookajax/getUserMsgNum.do", r::messages);
        s.route("clientloginout.do", r::exitContent);
        s.route("modifyAvatar.do", r::uploadAvatar);
        s.route("avatar/*", r::avatar);
        s.route("wechatbind", req -> r.bind(req, "wx:" + req.get("code", "")));
        s.route("facebookbind", req -> r.bind(req, "fb:" + req.get("uid", "")));
        s.route("Sdk/getWechatUserinfo.do", r::wechatLogin);
        s.route("sdk/facebookLogin", r::facebookLogin);
        s.route("invitedstatus", r::inviteStatus);
        s.route("inviteregister", req -> r.invite(req, req.get("invite_code", "")));
        s.route("invitedoutline.do", req -> r.invite(req, req.get("invite_code", "")));
        s.route("transfer/transfer_guide", r::transferCode);
        s.route("transfer/getEntrance", r::transferEntrance);
        s.route("ajax/getpopupconfig.do", r::popupConfig);
        s.route("ajax/getpopup.do", r::popups);
        s.route("getvipbgstatus", r::vipBackground);
        s.route("getadvertisesnew", r::adConfig);
        s.route("jifenreadtimereward", r::readTimeReward);
        s.route("jifenshopmsg", r::shopMessage);
        s.route("taskjudge.do", r::taskReward);
        s.route("taskdouble.do", r::doubleReward);
        s.route("restsajax/getfenxiang", r::shareInfo);
        s.route("clientShareBookCallBack", r::shared);
        s.route("clientGetDaShangPrize", req -> Reply.json(obj("status", 1, "data", s.data.store.get("gifts"))));
        s.route("clientDaShang", r::tip);
        s.route("clientSendRedTicket", r::redTicket);
        s.route("clientGetBookDaShang", r::bookTips);
        s.route("clientGetRedTicketInfo", r::redTicketInfo);
        s.route("clientcheckupdate.do", r::checkUpdate);
        s.route("getofflineversion", r::offlineVersion);
        s.route("offlinefullpack", r::offlinePackage);
        s.route("offline/*", r::offlineZip);
        s.route("apk/*", r::apk);
        s.route("index.html", req -> Reply.file("text/html; charset=utf-8", r.offlineFile("index.html")));
        s.route("vipRecharge", r::vipRecharge);
        s.route("googlepayverify.do", r::verifyPayment);
        s.route("cover/*", r::image);
        s.route("img/*", r::image);
        for (String stat : new String[]{"counttanchuang", "getuuidcount.do", "collectUserAction", "landminePush", "gdtAdActivate.do",
                "changequdaohao", "Pushajax/addUserBehavior", "Pushajax/bindDevice", "counttip.do"}) {
            s.route(stat, req -> r.count(req, stat));
        }
        s.route("Pushajax/bookPushSwitch.do", r::pushSwitch);
    }

    private static Reply needUser() {
        return Reply.json(obj("status", 0, "message", "请先登录"));
    }

    // ---- users ---------------------------------------------------------------------------------

    /** GorUserEntity's fields for a user; the VIP ones follow the user's membership (its end, 0 or "" for none ever). */
    private static Map<String, Object> userView(User u, String message) {
        return obj("status", 1, "message", message, "islogin", 1, "uid", u.uid, "username", u.usercode, "nickname", u.nickname,
                "usercode", u.usercode, "gor_usercode", u.usercode, "viplevel", u.vip(), "groupid", 1, "groupname", "普通会员",
                "avatar", u.avatar, "is_default_avatar", u.avatar.isEmpty() ? 1 : 0, "isauthor", 0, "money", u.money, "egold", u.egold,
                "redticket", u.redticket, "is_vip", u.vip(), "vip_money_consume", 0, "vip_stop_time", u.vipEnd, "vip_day_add", 0,
                "max_online_day", 0, "ad_vip_expire_time", vipEndDate(u), "is_ad_vip", u.vip() == 1, "url", "", "is_new_user",
                StubData.now() - u.regtime < 86400 ? 1 : 0);
    }

    private static String vipEndDate(User u) {
        return u.vipEnd == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipEnd * 1000));
    }

    /** A new account for this device; the reply's usercode names it in later requests (gor_usercode). */
    private Reply register(Req req) {
        User u = data.register(null);
        Map<String, Object> m = userView(u, "注册成功");
        m.put("uid", String.valueOf(u.uid));
        m.put("viplevel", "0");
        m.put("groupid", "1");
        return Reply.json(m);
    }

    private Reply userInfo(Req req) {
        if (req.user == null) return Reply.json(obj("status", 0, "islogin", 0, "message", "未登录"));
        synchronized (data) {
            return Reply.json(userView(req.user, ""));
        }
    }

    /** The renewal offer: status 1 once the user's membership has ended; 0 to a member and to a user who never had one. */
    private Reply adVipInfo(Req req) {
        if (req.user == null) return needUser();
        synchronized (data) {
            if (req.user.vipEnd == 0) return Reply.json(obj("status", 0, "message", "您还不是免广告会员"));
            if (req.user.vip() == 1) return Reply.json(obj("status", 0, "message", "免广告会员有效期至 " + vipEndDate(req.user)));
            return Reply.json(obj("status", 1, "message", "您的免广告会员已于 " + vipEndDate(req.user) + " 到期，续费后继续免广告阅读"));
        }
    }

    /** Replies to the user's comments not looked at yet, and whether they did a task today. */
    private Reply messages(Req req) {
        if (req.user == null) return needUser();
        synchronized (data) {
            String uid = String.valueOf(req.user.uid);
            int received = 0;
            for (Comment c : data.comments) {
                if (!c.uid.equals(uid)) continue;
                for (Map<String, Object> reply : c.replies) {
                    if (!uid.equals(reply.get("uid"))) received++;
                }
            }
            int unread = received - data.events.getOrDefault("msgseen:" + uid, 0);
            data.events.put("msgseen:" + uid, received);
            boolean signed = data.events.containsKey("task:" + uid + ":" + java.time.LocalDate.now());
            return Reply.json(obj("status", 1, "has_point", unread > 0 ? 1 : 0, "count", unread, "_today_qiandao", signed ? 1 : 0));
        }
    }

    /**
     * The exit dialog's content (its only caller, ConfigPresenter.fetchExitData, asks this path):
     * no campaign (status 0), so the dialog shows the ad config's exit picture and link;
     * islogin: whether the request's user is signed in.
     */
    private Reply exitContent(Req req) {
        return Reply.json(obj("status", 0, "islogin", req.user == null ? 0 : 1, "url", "", "img_url", ""));
    }

    private Reply uploadAvatar(Req req) {
        if (req.user == null) return needUser();
        byte[] pic;
        try {
            pic = Base64.getMimeDecoder().decode(req.get("pic", "").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            pic = new byte[0];
        }
        if (pic.length == 0) return Reply.json(obj("status", 0, "message", "图片无效"));
        synchronized (data) {
            avatars.put(String.valueOf(req.user.uid), pic);
            req.user.avatar = req.host + "/avatar/" + req.user.uid + ".png";
            return Reply.json(obj("status", 1, "message", "头像已更新", "url", req.user.avatar));
        }
    }

    private Reply avatar(Req req) {
        String uid = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".png", "");
        byte[] pic;
        synchronized (data) {
            pic = avatars.get(uid);
        }
        return pic == null ? Reply.json(404, obj("status", 0, "message", "no such file")) : Reply.file("image/png", pic);
    }

    private Reply bind(Req req, String openid) {
        if (req.user == null) return needUser();
        synchronized (data) {
            for (User u : data.users.values()) {
                if (openid.equals(u.openid) && u != req.user) return Reply.json(obj("status", 0, "message", "该账号已绑定其他用户"));
            }
            req.user.openid = openid;
        }
        return Reply.json(obj("status", 1, "message", "绑定成功"));
    }

    /** The user bound to an outside account, made on first sign-in. */
    private User byOpenid(String openid, String nickname) {
        synchronized (data) {
            for (User u : data.users.values()) {
                if (openid.equals(u.openid)) return u;
            }
            User u = data.register(nickname);
            u.openid = openid;
            return u;
        }
    }

    private Reply wechatLogin(Req req) {
        String code = req.get("code", "");
        if (code.isEmpty()) return Reply.json(obj("status", 0, "message", "授权失败"));
        return Reply.json(userView(byOpenid("wx:" + code, null), "登录成功"));
    }

    private Reply facebookLogin(Req req) {
        String openid = req.get("openid", "");
        if (openid.isEmpty()) return Reply.json(obj("status", 0, "message", "授权失败"));
        User u = byOpenid("fb:" + openid, req.get("nickname"));
        Map<String, Object> m = userView(u, "登录成功");
        m.put("uid", String.valueOf(u.uid));
        return Reply.json(m);
    }

    // ---- invites and transfer codes ------------------------------------------------------------

    /** Type 1 asks a new, not yet invited user for a code; type 0 asks others to invite friends (their code is their uid). */
    private Reply inviteStatus(Req req) {
        if (req.user == null) return needUser();
        synchronized (data) {
            boolean invited = data.events.containsKey("invited:" + req.user.uid);
            boolean fresh = StubData.now() - req.user.regtime < 86400;
            if (fresh && !invited) {
                return Reply.json(obj("status", 1, "type", 1, "pop", obj("top_message", "填写好友邀请码",
                        "mid_message", "双方各得 50 金币", "btn_message", "领取奖励")));
            }
            return Reply.json(obj("status", 1, "type", 0, "pop", obj("top_message", "邀请好友一起读书",
                    "mid_message", "你的邀请码：" + req.user.uid, "btn_message", "去邀请")));
        }
    }

    private Reply invite(Req req, String code) {
        if (req.user == null) return needUser();
        synchronized (data) {
            if (data.events.containsKey("invited:" + req.user.uid)) return Reply.json(obj("status", 0, "message", "你已经填写过邀请码"));
            User inviter = null;
            for (User u : data.users.values()) {
                if (String.valueOf(u.uid).equals(code.trim())) inviter = u;
            }
            if (inviter == null || inviter == req.user) return Reply.json(obj("status", 0, "message", "邀请码无效"));
            data.events.put("invited:" + req.user.uid, inviter.uid);
            inviter.egold += 50;
            req.user.egold += 50;
            return Reply.json(obj("status", 1, "message", "邀请成功，获得 50 金币", "egold", req.user.egold));
        }
    }

    /** A code that carries the user's cloud shelf to another device. */
    private Reply transferCode(Req req) {
        if (req.user == null) return needUser();
        synchronized (data) {
            String code = null;
            for (Map.Entry<String, String> e : data.transferCodes.entrySet()) {
                if (e.getValue().equals(req.user.usercode)) code = e.getKey();
            }
            if (code == null) {
                code = String.format("%012d", (req.user.uid * 7919L + data.newId()) % 1000000000000L);
                data.transferCodes.put(code, req.user.usercode);
            }
            // The user is guided to the code (status 1) once a cycle of the data's transferGuide; its type "1" would keep the dialog open.
            JsonObject guide = data.store.getAsJsonObject("transferGuide");
            Long guided = data.transferGuided.get(req.user.usercode);
            boolean due = guided == null || StubData.now() - guided >= guide.get("cycle").getAsLong();
            if (due) data.transferGuided.put(req.user.usercode, StubData.now());
            int books = data.cloudShelves.getOrDefault(req.user.usercode, new LinkedHashMap<>()).size();
            return Reply.json(obj("status", due ? 1 : 0, "data", obj("type", guide.get("type").getAsString(), "number", code,
                    "content", data.store.get("transfer").getAsString() + "（书架 " + books + " 本）")));
        }
    }

    /** The code input is offered (entrance 1) while transfer codes are out, to a device whose user holds none of them. */
    private Reply transferEntrance(Req req) {
        synchronized (data) {
            boolean open = !data.transferCodes.isEmpty() && (req.user == null || !data.transferCodes.containsValue(req.user.usercode));
            return Reply.json(obj("status", 1, "entrance", open ? 1 : 0));
        }
    }

    // ---- pop-ups, settings, statistics ---------------------------------------------------------

    private Reply popupConfig(Req req) {
        JsonObject c = data.store.getAsJsonObject("popupConfig");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.store.getAsJsonArray("popups")) {
            JsonObject p = e.getAsJsonObject();
            list.add(obj("type", p.get("type").getAsString(), "title", p.get("title").getAsString(), "cycle", p.get("cycle").getAsInt()));
        }
        return Reply.json(obj("status", 1, "data", list, "config", obj("PER_DAY", c.get("PER_DAY").getAsInt(), "INTERVAL", c.get("INTERVAL").getAsInt()),
                "collectUserActionConfig", obj("ONLINE", c.get("ONLINE").getAsBoolean(), "KEEP_TIME", c.get("KEEP_TIME").getAsInt())));
    }

    /** The pop-ups of the asked types ("1" or "a,b,") for a page, and the page's floating button (an empty img where it has none). */
    private Reply popups(Req req) {
        List<String> types = List.of(req.get("types", "").split(","));
        String page = req.get("pagename", "");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.store.getAsJsonArray("popups")) {
            JsonObject p = e.getAsJsonObject();
            if (!types.contains(p.get("type").getAsString())) continue;
            if (!page.isEmpty() && !page.equals(p.get("pagename").getAsString())) continue;
            list.add(obj("type", p.get("type").getAsString(), "title", p.get("title").getAsString(),
                    "img", req.host + p.get("img").getAsString(), "link", p.get("link").getAsString()));
        }
        Object button = obj("img", "", "countdown", 0, "link", "", "pagename", page);
        for (JsonElement e : data.store.getAsJsonArray("floatButtons")) {
            JsonObject b = e.getAsJsonObject();
            if (!page.equals(b.get("pagename").getAsString())) continue;
            button = obj("img", req.host + b.get("img").getAsString(), "countdown", b.get("countdown").getAsInt(), "link", b.get("link").getAsString(), "pagename", page);
        }
        return Reply.json(obj("status", 1, "button", button, "data", list));
    }

    private Reply count(Req req, String what) {
        synchronized (data) {
            String key = what + ":" + req.get("type", req.get("action", req.get("landmine", "")));
            int n = data.events.merge(key, 1, Integer::sum);
            if ("counttip.do".equals(what) && "hit".equals(req.get("type"))) {
                Book b = data.book(req.get("bid"));
                if (b == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
                b.hits++;
                return Reply.json(obj("status", 1, "total_hit", b.hits));
            }
            if ("Pushajax/bindDevice".equals(what)) data.pushSwitches.put("device:" + req.get("client_id", ""), req.get("push_platform", ""));
            return Reply.json(obj("status", 1, "message", "ok", "count", n));
        }
    }

    /** A user's update notices for a book, on ("1") or off. */
    private Reply pushSwitch(Req req) {
        if (data.book(req.get("bid")) == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        synchronized (data) {
            String key = req.get("clientid", "") + ":" + req.get("bid");
            data.pushSwitches.put(key, req.get("handle", "0"));
            return Reply.json(obj("status", 1, "message", "1".equals(req.get("handle")) ? "已开启更新提醒" : "已关闭更新提醒"));
        }
    }

    /** Trials of the VIP reading backgrounds: curpage vip01/vip02 starts one (is_stop=1 ends it); each has three trials of ten minutes. */
    private Reply vipBackground(Req req) {
        if (req.user == null) return needUser();
        synchronized (data) {
            String uid = String.valueOf(req.user.uid);
            String bg = req.get("curpage", "");
            long now = StubData.now();
            if (bg.equals("vip01") || bg.equals("vip02")) {
                String key = "bg:" + uid + ":" + bg;
                if ("1".equals(req.get("is_stop"))) {
                    data.events.put(key + ":end", (int) now);
                } else if (data.events.getOrDefault(key + ":end", 0) <= now && data.events.getOrDefault(key + ":used", 0) < 3) {
                    data.events.merge(key + ":used", 1, Integer::sum);
                    data.events.put(key + ":start", (int) now);
                    data.events.put(key + ":end", (int) now + 600);
                }
            }
            Map<String, Object> trials = new LinkedHashMap<>();
            for (String name : new String[]{"vip01", "vip02"}) {
                String key = "bg:" + uid + ":" + name;
                int used = data.events.getOrDefault(key + ":used", 0);
                long end = data.events.getOrDefault(key + ":end", 0);
                // expiration_time: the trial's seconds left; a whole trial while none runs and some remain.
                trials.put(name, obj("count", 3 - used, "time", 600, "starttime", (long) data.events.getOrDefault(key + ":start", 0),
                        "expiration_time", end > now ? end - now : used < 3 ? 600 : 0));
            }
            return Reply.json(obj("status", 1, "beijingshiyong", trials));
        }
    }

    /** GorAdEntity: ad unit ids (ads never fill here), the unlock rules, and whether the user reads ad-free (a VIP member). */
    private Reply adConfig(Req req) {
        JsonObject ads = data.store.getAsJsonObject("ads");
        Map<String, Object> unlock = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : ads.entrySet()) {
            if (e.getValue().getAsJsonPrimitive().isNumber()) unlock.put(e.getKey(), e.getValue().getAsInt());
        }
        String unit = "ca-app-pub-0000000000000000/";
        return Reply.json(obj("status", 1, "message", "", "uid", req.user == null ? 0 : req.user.uid, "isAdVip", req.user == null ? 0 : req.user.vip(),
                "isShowSubscribe", 0, "login_restrictions", 0, "goodsinfo", "", "offline_ver", offlineVersionName(),
                "exit_app_set", obj("nan", obj("img", req.host + "/img/exit_nan.png", "link", "/nan.do"),
                        "nv", obj("img", req.host + "/img/exit_nv.png", "link", "/nv.do")),
                "data", obj("shelf_native", obj("google_id", unit + "1"),
                        "bookcover_native", obj("google_id", unit + "2", "bookdetail_banner_ad_switch", 1),
                        "reader_native", obj("google_id", unit + "3"),
                        "reader_banner", obj("google_id", unit + "4", "read_banner_ad_switch", 1),
                        "reader_fullscreen", obj("google_id", unit + "5"),
                        "taskcenter_video", obj("google_id", unit + "6", "guize", ads.get("guize").getAsString(),
                                "reward_sucess", ads.get("reward_sucess").getAsString()),
                        "unlock_config", unlock)));
    }

    // ---- tasks and rewards ---------------------------------------------------------------------

    /** One point a full minute read; the reply names the points this report earned. */
    private Reply readTimeReward(Req req) {
        if (req.user == null) return needUser();
        if (data.book(req.get("bid")) == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        synchronized (data) {
            long before = req.user.readSeconds / 60;
            req.user.readSeconds += Math.max(0, req.num("read_time", 0));
            int earned = (int) (req.user.readSeconds / 60 - before);
            req.user.egold += earned;
            return Reply.json(obj("status", 1,
                    "data", obj("num", earned > 0 ? String.valueOf(earned) : "", "read_time", req.user.readSeconds,
                            "type", req.get("read_type", "1")),
                    "url", obj("url", earned > 0 ? "index.html#/taskcenter.do" : "", "url_message", earned > 0 ? "去任务中心" : "")));
        }
    }

    private Reply shopMessage(Req req) {
        String text = data.store.get("shop").getAsString();
        synchronized (data) {
            return Reply.json(obj("status", 1, "data", req.user == null ? text : text + " 你的积分：" + req.user.egold));
        }
    }

    /** A task's reward, once a day a task code. */
    private Reply taskReward(Req req) {
        if (req.user == null) return needUser();
        String code = req.get("option", req.get("code", ""));
        if (code.isEmpty()) return Reply.json(obj("status", 0, "message", "任务不存在"));
        synchronized (data) {
            String key = "task:" + req.user.uid + ":" + java.time.LocalDate.now() + ":" + code;
            if (data.events.containsKey(key)) return Reply.json(obj("status", 0, "message", "今天已经领过了"));
            data.events.put(key, 1);
            data.events.put("task:" + req.user.uid + ":" + java.time.LocalDate.now(), 1);
            req.user.lastTaskReward = 10;
            req.user.egold += 10;
            return Reply.json(obj("status", 1, "message", "获得 10 金币", "egold", req.user.egold));
        }
    }

    /** Doubles the last task reward, once. */
    private Reply doubleReward(Req req) {
        if (req.user == null) return needUser();
        synchronized (data) {
            if (req.user.lastTaskReward == 0) return Reply.json(obj("status", 0, "message", "没有可翻倍的奖励"));
            int extra = req.user.lastTaskReward;
            req.user.lastTaskReward = 0;
            req.user.egold += extra;
            return Reply.json(obj("status", 1, "message", "奖励翻倍，再得 " + extra + " 金币", "egold", req.user.egold));
        }
    }

    /** Opening VIP from the app: a member is told it is done; anyone else is sent to the user centre, where VIP is bought. */
    private Reply vipRecharge(Req req) {
        if (req.user != null && req.user.vip() == 1) return Reply.json(obj("status", 1, "message", "您已是VIP会员"));
        return Reply.json(obj("status", 0, "message", req.user == null ? "请先登录" : "请在个人中心开通VIP", "url", "usercenter"));
    }

    private Reply shareInfo(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        String img = BookRoutes.cover(req, b);
        String url = req.host + "/books/" + b.bid + ".html?from=" + req.get("type", "");
        return Reply.json(obj("status", 1, "message", "", "catename", b.title, "cateName", b.title, "desc", b.intro,
                "imgurl", img, "imgUrl", img, "url", url, "title", "《" + b.title + "》", "img_url", img));
    }

    private Reply shared(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        synchronized (data) {
            int n = data.shares.merge(b.bid, 1, Integer::sum);
            return Reply.json(obj("status", 1, "message", "分享成功", "share_times", n));
        }
    }

    private JsonObject gift(String id) {
        for (JsonElement e : data.store.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A tip: the gift's price times num from the user's coins (bought coins first, then earned ones); shown among the comments. */
    private Reply tip(Req req) {
        if (req.user == null) return needUser();
        Book b = data.book(req.get("bid"));
        JsonObject gift = gift(req.get("pid", ""));
        int num = Math.max(1, req.num("num", 1));
        if (b == null || gift == null) return Reply.json(obj("status", 0, "message", "礼物不存在"));
        synchronized (data) {
            User u = req.user;
            int cost = gift.get("price").getAsInt() * num;
            if (u.money + u.egold < cost) return Reply.json(obj("status", 0, "message", "余额不足"));
            int fromMoney = Math.min(u.money, cost);
            u.money -= fromMoney;
            u.egold -= cost - fromMoney;
            String name = gift.get("name").getAsString();
            Comment c = BookRoutes.newComment(data, u, b, "", u.nickname + " 打赏了 " + name + "×" + num);
            c.comment_type = "3";
            c.proname = name;
            c.pronum = "×" + num;
            data.tips.computeIfAbsent(b.bid, k -> new ArrayList<>()).add(0, c.content);
            return Reply.json(obj("status", 1, "message", "打赏成功", "moneyinfo", obj("lastmoney", String.valueOf(u.money + u.egold))));
        }
    }

    private Reply redTicket(Req req) {
        if (req.user == null) return needUser();
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        int num = Math.max(1, req.num("num", 1));
        synchronized (data) {
            User u = req.user;
            if (u.redticket < num) return Reply.json(obj("status", 0, "message", "红票不足"));
            u.redticket -= num;
            int total = data.redTickets.merge(b.bid, num, Integer::sum);
            Comment c = BookRoutes.newComment(data, u, b, "", u.nickname + " 投了 " + num + " 张红票");
            c.comment_type = "4";
            c.proname = "红票";
            c.pronum = String.valueOf(num);
            int rank = 1;
            for (Map.Entry<Integer, Integer> e : data.redTickets.entrySet()) {
                if (e.getValue() > total) rank++;
            }
            return Reply.json(obj("status", 1, "message", "投票成功", "list", obj("num", num, "redticket", u.redticket, "rank", rank,
                    "rankname", "红票榜", "bookup", 0, "userup", 0, "integral", num * 10, "booklevel", 1, "img", "")));
        }
    }

    private Reply bookTips(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        synchronized (data) {
            List<String> list = new ArrayList<>(data.tips.getOrDefault(b.bid, new ArrayList<>()));
            return Reply.json(obj("status", list.isEmpty() ? 0 : 1, "message", list.isEmpty() ? "还没有人打赏" : "", "data", list));
        }
    }

    private Reply redTicketInfo(Req req) {
        Book b = data.book(req.get("bid"));
        if (b == null) return Reply.json(obj("status", 0, "message", "图书不存在"));
        synchronized (data) {
            int mine = req.user == null ? 0 : req.user.redticket;
            return Reply.json(obj("status", 1, "data", "本书已获得 " + data.redTickets.getOrDefault(b.bid, 0) + " 张红票，你还有 " + mine + " 张"));
        }
    }

    // ---- update, offline package, web entry --------------------------------------------------

    /** GorVersionEntity: status 1 when the server's version code is above the app's curver. */
    private Reply checkUpdate(Req req) {
        JsonObject app = data.store.getAsJsonObject("app");
        boolean newer = app.get("versionCode").getAsInt() > req.num("curver", Integer.MAX_VALUE);
        return Reply.json(obj("status", newer ? 1 : 0, "message", newer ? app.get("message").getAsString() : "已是最新版本",
                "version", app.get("versionName").getAsString(), "updatePackageName", app.get("updatePackageName").getAsString(),
                "url", req.host + "/apk/" + apkName()));
    }

    private String apkName() {
        return "privirel-" + data.store.getAsJsonObject("app").get("versionName").getAsString() + ".apk";
    }

    /** The current version's package: no build of the app is had here, so a zip naming its version. */
    private Reply apk(Req req) throws IOException {
        if (!req.path.endsWith("/" + apkName())) return Reply.json(404, obj("status", 0, "message", "no such file"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(data.store.getAsJsonObject("app").toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return Reply.file("application/vnd.android.package-archive", out.toByteArray());
    }

    private String offlineVersionName() {
        return data.store.getAsJsonObject("offline").get("version").getAsString();
    }

    private byte[] offlineFile(String name) {
        JsonElement f = data.store.getAsJsonObject("offline").getAsJsonObject("files").get(name);
        return f == null ? new byte[0] : f.getAsString().getBytes(StandardCharsets.UTF_8);
    }

    /** Status 1 when the server's offline package is newer than ver. */
    private Reply offlineVersion(Req req) {
        boolean newer = Integer.parseInt(offlineVersionName()) > req.num("ver", 0);
        return Reply.json(obj("status", newer ? 1 : 0, "message", newer ? "有新的离线包" : "已是最新", "data", obj("current_ver", offlineVersionName())));
    }

    private Reply offlinePackage(Req req) throws Exception {
        JsonObject offline = data.store.getAsJsonObject("offline");
        List<Object> files = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        for (String name : data.store.getAsJsonObject("offline").getAsJsonObject("files").keySet()) {
            // The app checks a file against its "crc" as the MD5 of its bytes.
            String md5 = md5Hex(offlineFile(name));
            files.add(obj("file", name, "crc", md5));
            all.append(name).append(md5);
        }
        String sign = md5Hex(all.toString().getBytes(StandardCharsets.UTF_8));
        return Reply.json(obj("status", 1, "message", "", "data", obj("packurl", req.host + "/offline/" + offlineVersionName() + ".zip",
                "current_ver", offlineVersionName(), "force_update", offline.get("force_update").getAsString(),
                "update_list", offline.get("update_list"), "filelist", files,
                "sign", sign, "router_list", new ArrayList<>())));
    }

    private static String md5Hex(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    private synchronized Reply offlineZip(Req req) throws IOException {
        if (!req.path.endsWith("/" + offlineVersionName() + ".zip")) return Reply.json(404, obj("status", 0, "message", "no such file"));
        if (offlineZip == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                for (String name : data.store.getAsJsonObject("offline").getAsJsonObject("files").keySet()) {
                    zip.putNextEntry(new ZipEntry(name));
                    zip.write(offlineFile(name));
                    zip.closeEntry();
                }
            }
            offlineZip = out.toByteArray();
        }
        return Reply.file("application/zip", offlineZip);
    }

    /** Covers, banners and pop-up pictures: a plain placeholder, one solid colour a name. */
    private Reply image(Req req) throws IOException {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.file("image/png", out.toByteArray());
    }

    // ---- payment -------------------------------------------------------------------------------

    /**
     * Google Play purchase check: paid (status 2) when the store holds a purchase with this token,
     * order and product, a VIP product, not applied to another user; the user becomes a VIP member
     * for the product's days (vipProducts), from the end of a membership still running.
     */
    private Reply verifyPayment(Req req) {
        synchronized (data) {
            data.events.merge("payverify:" + req.get("payid", ""), 1, Integer::sum);
            String[] bought = data.storePurchases.get(req.get("recp", ""));
            JsonElement days = data.store.getAsJsonObject("vipProducts").get(req.get("productid", ""));
            if (req.user == null || bought == null || !bought[0].equals(req.get("orderid")) || !bought[1].equals(req.get("productid"))
                    || days == null || (bought[2] != null && !bought[2].equals(req.user.usercode))) {
                return Reply.json(obj("status", 0, "message", "未支付", "payid", req.get("payid", "")));
            }
            if (bought[2] == null) req.user.addVip(days.getAsInt());
            bought[2] = req.user.usercode;
            return Reply.json(obj("status", 2, "message", "支付成功", "payid", req.get("payid", "")));
        }
    }
}
