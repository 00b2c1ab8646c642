// Stand-in for the app's e-commerce backend (the real server can't be had): members — SMS codes, register, login
// (phone/password or a bound QQ/WeChat id), tokens, profile, pay password, addresses, favourites, wallet records,
// ID cards, message groups, IM account and uploads.
package com.callenia.server;

import static com.callenia.server.Server.beanPage;
import static com.callenia.server.Server.data;
import static com.callenia.server.Server.fail;
import static com.callenia.server.Server.obj;
import static com.callenia.server.Server.ok;
import static com.callenia.server.Server.route;
import static com.callenia.server.Server.store;
import static com.callenia.server.Server.tree;
import static com.callenia.server.Store.all;
import static com.callenia.server.Store.find;
import static com.callenia.server.Store.round2;

import com.callenia.server.Server.Req;
import com.callenia.server.Store.Address;
import com.callenia.server.Store.Card;
import com.callenia.server.Store.Collect;
import com.callenia.server.Store.Goods;
import com.callenia.server.Store.Member;
import com.callenia.server.Store.Msg;
import com.callenia.server.Store.MsgGroup;
import com.callenia.server.Store.Order;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Members {

    static void routes() {
        route("member/toSendSms.api", r -> {
            String phone = r.s("phone");
            if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            store.smsCodes.put(phone, code);
            Server.log("SMS to " + phone + ": 验证码 " + code);
            return ok("验证码已发送");
        });
        route("member/doRegister.api", r -> {
            String phone = r.s("phone");
            vcode(phone, r.s("vcode"));
            if (store.memberByPhone(phone) != null) {
                throw fail("该手机号已注册，请直接登录");
            }
            if (r.s("password").length() < 6) {
                throw fail("密码不能少于6位");
            }
            Member m = newMember(phone, r.s("password"), "用户" + phone.substring(7), "", r.s("inviter"));
            store.smsCodes.remove(phone);
            return ok("注册成功", "token", token(m));
        });
        route("member/thirdlyRegister.api", r -> {
            String phone = r.s("phone");
            vcode(phone, r.s("vcode"));
            Member m = store.memberByPhone(phone);
            if (m == null) {
                m = newMember(phone, UUID.randomUUID().toString(), r.s("nickName"), r.s("imagePath"), r.s("inviter"));
                m.sex = sex(r.s("sex"));
            }
            if (r.has("qqId")) {
                m.qqId = r.s("qqId");
            }
            if (r.has("wxId")) {
                m.wxId = r.s("wxId");
            }
            store.smsCodes.remove(phone);
            m.loginNum++;
            return ok("绑定成功", "token", token(m), "loginNum", String.valueOf(m.loginNum));
        });
        route("member/doLogin.api", r -> {
            Member m;
            if (r.has("qqId") || r.has("wxId")) {
                m = find(store.members, x -> r.has("qqId") ? r.s("qqId").equals(x.qqId) : r.s("wxId").equals(x.wxId));
                if (m == null) {
                    throw fail("该账号尚未绑定手机号，请先绑定");
                }
            } else {
                m = store.memberByPhone(r.s("userName"));
                if (m == null) {
                    throw fail("该手机号尚未注册");
                }
                if (!m.password.equals(r.s("password"))) {
                    throw fail("账号或密码错误");
                }
            }
            bind(m, r.s("distributorId"));
            m.loginNum++;
            return ok("登录成功", "token", token(m), "phone", m.phone, "loginNum", String.valueOf(m.loginNum),
                    "isSetPayPassword", String.valueOf(m.payPassword != null), "merchant", String.valueOf(m.merchant));
        });
        route("member/doLogout.api", r -> {
            r.me();
            store.tokens.remove(r.token);
            return ok("退出成功");
        });
        route("member/doForgetPassword.api", r -> {
            Member m = store.memberByPhone(r.s("phone"));
            if (m == null) {
                throw fail("该手机号尚未注册");
            }
            vcode(m.phone, r.s("vcode"));
            if (r.s("password").length() < 6) {
                throw fail("密码不能少于6位");
            }
            m.password = r.s("password");
            store.smsCodes.remove(m.phone);
            return ok("密码修改成功");
        });
        route("member/changePayPassword.api", r -> {
            Member m = r.me();
            vcode(m.phone, r.s("vcode"));
            if (!r.s("payPassword").matches("\\d{6}")) {
                throw fail("支付密码为6位数字");
            }
            m.payPassword = r.s("payPassword");
            store.smsCodes.remove(m.phone);
            return ok("支付密码设置成功");
        });
        route("member/getMember.api", r -> {
            Member m = r.me();
            Map<String, Integer> n = Orders.counters(m);
            JsonObject j = tree(m);
            j.addProperty("couponCount", Orders.usableCoupons(m));
            j.addProperty("waitPay", n.getOrDefault("01", 0));
            j.addProperty("waiting", n.getOrDefault("02", 0));
            j.addProperty("waitDeliver", n.getOrDefault("03", 0));
            j.addProperty("waitReceipt", n.getOrDefault("04", 0));
            Store.Distributor d = store.distributorOf(m);
            j.addProperty("waitAmount", round2(all(store.bills, b -> d != null && d.id.equals(b.distributorId) && "2".equals(b.status))
                    .stream().mapToDouble(b -> b.amount).sum()));
            return data(j);
        });
        route("member/doUpdateMember.api", r -> {
            Member m = r.me();
            if (r.has("nickName")) {
                m.nickName = r.s("nickName");
            }
            if (r.has("sex")) {
                m.sex = sex(r.s("sex"));
            }
            if (r.has("birthday")) {
                m.birthday = r.s("birthday");
            }
            return ok("修改成功");
        });
        route("member/doUploadFile.api", r -> {
            Member m = r.me();
            m.images = Server.upload(r, "file");
            Store.Distributor d = store.distributorOf(m);
            if (d != null) {
                d.userImg = m.images;
            }
            return ok("头像上传成功", "imgUrl", m.images);
        });
        route("order/doUploadImage.api", r -> {
            r.me();
            return ok("上传成功", "imgUrl", Server.upload(r, "imageFile"));
        });

        // addresses
        route("member/findAddress.api", r -> {
            Member m = r.me();
            List<Address> l = all(store.addresses, a -> m.id.equals(a.memberId));
            l.sort(Comparator.comparing((Address a) -> !"1".equals(a.isDefault)));
            return data(l);
        });
        route("member/getAddress.api", r -> data(address(r)));
        route("member/doDefaultAddress.api", r -> {
            makeDefault(address(r));
            return ok("设置成功");
        });
        route("member/doDelAddress.api", r -> {
            Address a = address(r);
            store.addresses.remove(a);
            Address next = store.defaultAddress(store.member(a.memberId));
            if (next != null && "1".equals(a.isDefault)) {
                makeDefault(next);
            }
            return ok("删除成功");
        });
        route("member/doAddAddress.api", r -> {
            Member m = r.me();
            Address a = new Address();
            a.id = store.nextId();
            a.memberId = m.id;
            a.isDefault = "0";
            fill(a, r);
            store.addresses.add(a);
            if ("1".equals(r.s("isDefalut")) || "true".equals(r.s("isDefalut")) || store.defaultAddress(m) == a) {
                makeDefault(a);
            }
            return data(obj("address", Store.toDefault(a)));
        });
        route("member/doUpdateAddress.api", r -> {
            Address a = address(r);
            fill(a, r);
            if ("1".equals(r.s("isDefalut")) || "true".equals(r.s("isDefalut"))) {
                makeDefault(a);
            }
            return ok("修改成功");
        });

        // favourites (goods, and articles the app collects through the same calls)
        route("member/findUserCollect.api", r -> {
            Member m = r.me();
            List<Object> rows = new ArrayList<>();
            for (Collect c : all(store.collects, c -> m.id.equals(c.memberId))) {
                Goods g = store.goods(c.goodsId);
                if (g != null) {
                    JsonObject j = Shop.json(g);
                    j.addProperty("collectId", c.collectId);
                    rows.add(j);
                }
            }
            return data(rows);
        });
        route("member/doAddCollect.api", r -> {
            Member m = r.me();
            String id = r.s("goodsId");
            if (store.goods(id) == null && find(store.articles, a -> a.id.equals(id)) == null) {
                throw fail("收藏的内容不存在");
            }
            if (find(store.collects, c -> m.id.equals(c.memberId) && id.equals(c.goodsId)) != null) {
                throw fail("您已经收藏过了");
            }
            Collect c = new Collect();
            c.collectId = store.nextId();
            c.goodsId = id;
            c.memberId = m.id;
            store.collects.add(c);
            return ok("收藏成功", "collectId", c.collectId);
        });
        route("member/doDelUserCollect.api", r -> {
            Member m = r.me();
            String id = r.s("collectId");
            Collect c = find(store.collects, x -> m.id.equals(x.memberId) && (id.equals(x.collectId) || id.equals(x.goodsId)));
            if (c == null) {
                throw fail("收藏不存在");
            }
            store.collects.remove(c);
            return ok("取消收藏成功");
        });

        // wallet
        route("member/findUserAccountRecord.api", r -> {
            Member m = r.me();
            List<Store.Record> l = all(store.records, x -> m.id.equals(x.memberId));
            java.util.Collections.reverse(l);
            return data(Server.slice(l, r.page(), 10));
        });
        route("member/doPresent.api", r -> {
            Member m = r.me();
            double money = r.d("money");
            if (!r.has("presentAccount")) {
                throw fail("请填写提现账号");
            }
            if (money <= 0 || money > m.balance) {
                throw fail("提现金额不正确");
            }
            m.balance = round2(m.balance - money);
            store.record(m, "2", "1", money);
            return ok("提现申请已提交");
        });

        // ID cards for cross-border orders
        route("api/member/saveUserCard", r -> {
            Member m = r.me();
            Card c = find(store.cards, x -> x.id.equals(r.s("id")) && m.id.equals(x.memberId));
            card(m, c, r.s("userName"), r.s("userCardId"));
            return ok("保存成功");
        });
        route("api/member/selectUserCardPage", r -> {
            Member m = r.me();
            return beanPage(all(store.cards, c -> m.id.equals(c.memberId)), 1, 100);
        });
        route("api/order/fillUpOrderIdentity", r -> {
            Member m = r.me();
            Order o = Orders.mine(r);
            Card c = find(store.cards, x -> x.id.equals(r.s("cardId")) && m.id.equals(x.memberId));
            if (c == null) {
                throw fail("请选择身份信息");
            }
            o.cardId = c.id;
            o.needIdentityCard = 1;
            return ok("身份信息已提交");
        });
        route("api/order/changeOrderIdentity", r -> {
            Member m = r.me();
            Order o = Orders.mine(r);
            Card c = find(store.cards, x -> x.cardId.equals(r.s("userCard")) && m.id.equals(x.memberId));
            o.cardId = card(m, c, r.s("userName"), r.s("userCard")).id;
            o.needIdentityCard = 1;
            return ok("身份信息已修改");
        });
        route("api/order/selectOrderAddress", r -> {
            Order o = Orders.mine(r);
            Store.DefaultAddress a = o.address != null ? Server.GSON.fromJson(Server.GSON.toJson(o.address), Store.DefaultAddress.class)
                    : new Store.DefaultAddress();
            a.userCard = find(store.cards, c -> c.id.equals(o.cardId));
            return data(obj("address", a));
        });

        // messages
        route("member/msg/selectMsgGroup.api", r -> {
            Member m = r.me();
            List<Object> rows = new ArrayList<>();
            for (MsgGroup g : store.msgGroups) {
                List<Msg> l = messages(m, g.id);
                JsonObject j = tree(g);
                if (!l.isEmpty()) {
                    j.add("lastMsg", tree(l.get(0)));
                    j.addProperty("msgGroupNewMsgDate", l.get(0).msgCreateTime);
                }
                rows.add(j);
            }
            return beanPage(rows, r.page(), 10);
        });
        route("member/msg/selectAllMsg.api", r -> beanPage(messages(r.me(), r.s("msgGroupId")), r.page(), 10));

        // chat account (the chat server itself is a client-side stand-in)
        route("member/selectUserImId", r -> {
            Member m = r.me();
            return data(obj("im", obj("userName", "u" + m.id, "password", Integer.toHexString(("im" + m.id).hashCode()),
                    "userImg", m.images, "adminName", "kefu01", "kf", m.kf)));
        });
        route("member/sendBaseImMsg", r -> {
            Member m = r.me();
            if (!m.greeted) {
                m.greeted = true;
                store.message(m, "1", "客服消息", "您好，我是小鱼客服，很高兴为您服务，请问有什么可以帮您？", null);
            }
            return ok("发送成功");
        });
        Server.pageRoute("member/findMyInviter.api", r -> {
            Member m = r.me();
            Store.Distributor d = store.distributorOf(m);
            List<Object> rows = new ArrayList<>();
            for (Member x : all(store.members, x -> d != null && d.id.equals(x.inviter))) {
                rows.add(obj("phone", Store.masked(x.phone), "createtime", x.createtime));
            }
            return Server.pages(rows, 1, Math.max(1, rows.size()));
        });
        route("api/member/selectMemberById", r -> {
            r.me();
            List<Object> rows = new ArrayList<>();
            for (String id : r.s("userIds").split(",")) {
                Member x = store.member(id.replaceFirst("^u", ""));
                if (x != null) {
                    rows.add(obj("id", x.id, "userId", "u" + x.id, "nickName", x.nickName, "userName", x.nickName,
                            "userImg", x.images, "phone", x.phone));
                }
            }
            return beanPage(rows, 1, Math.max(1, rows.size()));
        });
    }

    static Member newMember(String phone, String password, String nickName, String images, String inviter) {
        Member m = new Member();
        m.id = store.nextId();
        m.phone = phone;
        m.password = password;
        m.nickName = nickName;
        m.images = images;
        m.sex = "";
        m.birthday = "";
        m.createtime = Store.now();
        store.members.add(m);
        bind(m, inviter);
        store.message(m, "1", "欢迎加入", "欢迎您成为小鱼商城会员，新人优惠券已在领券中心等您领取", null);
        return m;
    }

    /** Binds a member to the distributor whose link or QR code brought them, once. */
    static void bind(Member m, String distributorId) {
        Store.Distributor d = store.distributor(distributorId);
        if (m.inviter == null && d != null && !d.memberId.equals(m.id)) {
            m.inviter = d.id;
        }
    }

    static String token(Member m) {
        String t = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(t, m);
        return t;
    }

    private static void vcode(String phone, String code) {
        if (code.isEmpty() || !code.equals(store.smsCodes.get(phone))) {
            throw fail("验证码错误");
        }
    }

    private static String sex(String s) {
        return s.equals("1") ? "01" : s.equals("2") ? "02" : s;
    }

    private static Address address(Req r) {
        Member m = r.me();
        Address a = find(store.addresses, x -> x.id.equals(r.s("addressId")) && m.id.equals(x.memberId));
        if (a == null) {
            throw fail("地址不存在");
        }
        return a;
    }

    private static void fill(Address a, Req r) {
        if (!r.has("name") || !r.s("phone").matches("1\\d{10}") || !r.has("area") || !r.has("address")) {
            throw fail("请填写完整的收货信息");
        }
        a.name = r.s("name");
        a.phone = r.s("phone");
        a.area = r.s("area");
        a.address = r.s("address");
    }

    private static void makeDefault(Address a) {
        for (Address x : all(store.addresses, x -> x.memberId.equals(a.memberId))) {
            x.isDefault = x == a ? "1" : "0";
        }
    }

    private static Card card(Member m, Card c, String name, String number) {
        if (name.isEmpty() || !number.matches("\\d{17}[\\dXx]")) {
            throw fail("请填写正确的姓名和身份证号");
        }
        if (c == null) {
            c = new Card();
            c.id = store.nextId();
            c.memberId = m.id;
            store.cards.add(c);
        }
        c.cardName = name;
        c.cardId = number.toUpperCase();
        return c;
    }

    /** A member's messages in a group, newest first: the group's broadcasts and their own. */
    private static List<Msg> messages(Member m, String groupId) {
        List<Msg> l = all(store.msgs, x -> x.groupId.equals(groupId) && (x.memberId == null || x.memberId.equals(m.id)));
        l.sort(Comparator.comparing((Msg x) -> x.msgCreateTime).reversed());
        return l;
    }
}
