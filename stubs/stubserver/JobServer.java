// Stand-in for the app's job-board server (POST form fields to /Api/http.php, field f names the call).
// Keeps everything in memory, seeded at start from /stubserver/seed.json; every reply is computed from that store.
/*
 * Seed accounts (the app sends passwords as typed, so upwd is stored and compared as plain text):
 *   job seeker: uname seeker@example.com, mobile 13800000001, upwd 123456 (uid 101)
 *   company:    uname hr@example.com,     mobile 13800000002, upwd 123456 (uid 102, 星辰互动)
 * Other seed users (uid 103..108) also use 123456. Job oids start at 2001, user uids at 101.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobServer {

	private static final int PAGE = 10;
	// label lists of the app's choosers (UpdateInfoActivity); an id is the index
	private static final String[] SALARY = { "不限", "2K以下", "2K-5K", "5K-10K", "10K-15K", "15K-25K", "25K-50K", "50K以上" };
	private static final String[] EDU = { "不限", "大专", "本科", "硕士", "博士" };
	private static final String[] CITY = { "不限", "北京", "上海", "广州", "深圳" };
	private static final String[] YEARS = { "不限", "1年以下", "1-3年", "5-10年", "10年以上" };
	private static final String[] JOB_KEYS = { "uid", "oid", "title", "salary_min", "salary_max",
			"offer_treatment", "content", "jobyear", "edu", "province", "city", "address", "time_add" };
	private static final String[] COMPANY_KEYS = { "company_name", "company_name_short", "company_logo",
			"company_jobname", "company_person_name", "company_tel", "company_about", "company_config",
			"scope", "com_tag_array", "product_type_array" };

	private final HttpServer server;
	private final Random random = new Random();
	private final List<JSONObject> users = new ArrayList<JSONObject>();
	private final List<JSONObject> companies = new ArrayList<JSONObject>();
	private final List<JSONObject> jobs = new ArrayList<JSONObject>();
	private final List<JSONObject> edus = new ArrayList<JSONObject>();
	private final List<JSONObject> works = new ArrayList<JSONObject>();
	private final List<JSONObject> cases = new ArrayList<JSONObject>();
	private final List<JSONObject> activities = new ArrayList<JSONObject>();
	private final List<JSONObject> favourites = new ArrayList<JSONObject>();
	private final List<JSONObject> deliveries = new ArrayList<JSONObject>();
	private final List<JSONObject> feedback = new ArrayList<JSONObject>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<Integer, Integer> logins = new HashMap<Integer, Integer>();
	private int nextUid, nextOid, nextRecordId, nextDeliveryId = 1, nextLoginId = 1;

	public static JobServer start(int port) {
		try {
			return new JobServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) {
		JobServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println(s.getPort());
	}

	private JobServer(int port) throws IOException, JSONException {
		loadSeed();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/Api/http.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String reply;
				try {
					reply = call(parseForm(ex.getRequestBody().readAllBytes())).toString();
				} catch (Exception e) {
					reply = "{\"status\":false,\"info\":" + JSONObject.quote(String.valueOf(e)) + "}";
				}
				byte[] out = reply.getBytes(StandardCharsets.UTF_8);
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				ex.sendResponseHeaders(200, out.length);
				OutputStream os = ex.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void loadSeed() throws IOException, JSONException {
		InputStream in = JobServer.class.getResourceAsStream("/stubserver/seed.json");
		JSONObject seed;
		try (in) {
			seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		addAll(users, seed.getJSONArray("users"));
		addAll(companies, seed.getJSONArray("companies"));
		addAll(jobs, seed.getJSONArray("jobs"));
		addAll(edus, seed.getJSONArray("edu"));
		addAll(works, seed.getJSONArray("work"));
		addAll(cases, seed.getJSONArray("cases"));
		addAll(activities, seed.getJSONArray("activities"));
		nextUid = maxOf(users, "uid") + 1;
		nextOid = maxOf(jobs, "oid") + 1;
		nextRecordId = Math.max(maxOf(edus, "id"), maxOf(works, "id")) + 1;
	}

	// ---- dispatch ----

	private synchronized Object call(Map<String, String> q) throws JSONException {
		String f = s(q, "f");
		if (f.equals("getVerifiCode")) return getVerifiCode(q);
		if (f.equals("encrypt") || f.equals("Encrypt")) return new JSONObject().put("str", hex(s(q, "str")));
		if (f.equals("registerUser")) return registerUser(q);
		if (f.equals("CheckUserLogin")) return checkUserLogin(q);
		if (f.equals("logout")) return logout(q);
		if (f.equals("setUserPwd")) return setUserPwd(q);
		if (f.equals("feedback")) return feedback(q);
		if (f.equals("getUserInfo")) return getUserInfo(q);
		if (f.equals("writeUserData")) return writeUserData(q);
		if (f.equals("saveUserInfoData")) return saveUserInfoData(q);
		if (f.equals("saveCompanyOffer")) return saveCompanyOffer(q);
		if (f.equals("getAllJobs")) return getAllJobs(q);
		if (f.equals("getJobsSearch")) return getJobsSearch(q);
		if (f.equals("getUserResumeList")) return getUserResumeList(q);
		if (f.equals("getCompanyPro")) return getCompanyPro(q);
		if (f.equals("collectPosition")) return collectPosition(q);
		if (f.equals("userResumePost")) return userResumePost(q);
		if (f.equals("getDeliveryHistory")) return jobList(deliveries, num(s(q, "from")));
		if (f.equals("getFavoritesJobs")) return jobList(favourites, num(s(q, "from")));
		if (f.equals("getActivity")) return getActivity();
		if (f.equals("getUserCase")) return getUserCase(q);
		return status(false, "unknown function");
	}

	// ---- accounts ----

	private JSONObject getVerifiCode(Map<String, String> q) throws JSONException {
		int length = num(s(q, "length"));
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < (length > 0 ? length : 6); i++) {
			code.append(random.nextInt(10));
		}
		codes.put(s(q, "mobile"), code.toString());
		return new JSONObject().put("code", code.toString());
	}

	private JSONObject registerUser(Map<String, String> q) throws JSONException {
		String uname = s(q, "uname"), mobile = s(q, "mobile"), code = s(q, "code");
		if (code.length() == 0 || !code.equals(codes.get(mobile))) return status(false, "验证码错误");
		if (findUser(uname) != null || findUser(mobile) != null) return status(false, "该账号已注册");
		int type = num(s(q, "user_type")) == 1 ? 1 : 0;
		JSONObject u = new JSONObject();
		u.put("uid", nextUid++).put("uname", uname).put("mobile", mobile).put("upwd", s(q, "upwd"))
				.put("user_type", type).put("real_name", "").put("gender", 0).put("head_img", "")
				.put("age", 0).put("brithday", 0).put("province_id", 0).put("province", "")
				.put("city_id", 0).put("city", "").put("salary_id", 0).put("salary", "")
				.put("edu_id", 0).put("edu", "").put("job_year", "").put("job_objective", "")
				.put("self_status", "").put("content", "").put("is_plus", 0).put("word_url", "")
				.put("company_email", type == 1 ? uname : "").put("time_login", 0)
				.put("count_login", 0).put("time_update", now());
		users.add(u);
		if (type == 1) {
			JSONObject c = new JSONObject().put("uid", u.getInt("uid"));
			for (String k : COMPANY_KEYS) {
				c.put(k, "");
			}
			companies.add(c);
		}
		codes.remove(mobile);
		return status(true, "注册成功");
	}

	private JSONObject checkUserLogin(Map<String, String> q) throws JSONException {
		JSONObject u = findUser(s(q, "uname"));
		if (u == null || !u.getString("upwd").equals(s(q, "upwd"))) return status(false, "用户名或密码错误");
		u.put("time_login", now()).put("count_login", u.getInt("count_login") + 1);
		int loginId = nextLoginId++;
		logins.put(loginId, u.getInt("uid"));
		JSONObject d = copy(u, new JSONObject(), "uname", "upwd", "user_type", "real_name", "time_login",
				"count_login", "mobile", "company_email", "gender", "head_img", "province_id", "province",
				"city_id", "city", "self_status");
		d.put("uid", String.valueOf(u.getInt("uid")));
		d.put("is_company", u.getInt("user_type") == 1 ? 1 : 0);
		d.put("jobyear", u.getString("job_year"));
		return status(true, "登录成功").put("login_id", loginId).put("data", d);
	}

	private JSONObject logout(Map<String, String> q) throws JSONException {
		Integer uid = logins.get(num(s(q, "login_id")));
		if (uid == null || uid != num(s(q, "uid"))) return status(false, "未登录");
		logins.remove(num(s(q, "login_id")));
		return status(true, "退出成功");
	}

	private JSONObject setUserPwd(Map<String, String> q) throws JSONException {
		JSONObject u = byId(users, "uid", num(s(q, "uid")));
		if (u == null) return status(false, "用户不存在");
		if (!u.getString("upwd").equals(s(q, "oldUpwd"))) return status(false, "原密码错误");
		u.put("upwd", s(q, "newUpwd"));
		return status(true, "密码修改成功");
	}

	private JSONObject feedback(Map<String, String> q) throws JSONException {
		if (s(q, "contents").length() == 0) return status(false, "反馈内容不能为空");
		feedback.add(new JSONObject().put("uid", s(q, "uid")).put("contents", s(q, "contents"))
				.put("email", s(q, "email")).put("time_add", now()));
		return status(true, "感谢您的反馈");
	}

	// ---- profile and resume ----

	private JSONObject getUserInfo(Map<String, String> q) throws JSONException {
		JSONObject u = s(q, "uid").length() > 0 ? byId(users, "uid", num(s(q, "uid"))) : findUser(s(q, "username"));
		if (u == null) return status(false, "用户不存在");
		JSONObject r = copy(u, new JSONObject(), "uid", "uname", "real_name", "head_img", "mobile", "gender",
				"salary_id", "salary", "edu_id", "edu", "province_id", "province", "city_id", "city",
				"job_year", "job_objective", "self_status", "content", "time_login");
		r.put("count", u.getInt("count_login"));
		if (s(q, "detail").equals("1")) {
			// newest first. education: id, uid, edu_name, major, edu_id, edu, time_edu; work: id, uid,
			// company_name, job_name, time_begin, time_end, content
			r.put("resume_edu", new JSONArray(ofUser(edus, u.getInt("uid"), "time_edu", "id")));
			r.put("resume_job", new JSONArray(ofUser(works, u.getInt("uid"), "time_begin", "id")));
		}
		return r;
	}

	private JSONObject writeUserData(Map<String, String> q) throws JSONException {
		JSONObject p = new JSONObject(s(q, "param"));
		JSONObject u = byId(users, "uid", num(p.optString("uid")));
		if (u == null) return status(false, "用户不存在");
		Iterator<String> keys = p.keys();
		while (keys.hasNext()) {
			String k = keys.next(), v = p.optString(k);
			if (k.equals("gender")) {
				u.put("gender", v.equals("1") || v.equals("男") ? 1 : v.equals("2") || v.equals("女") ? 2 : 0);
			} else if (k.equals("salary_id")) {
				setLabel(u, "salary", SALARY, v);
			} else if (k.equals("city_id")) {
				setLabel(u, "city", CITY, v);
			} else if (k.equals("edu_id")) {
				setLabel(u, "edu", EDU, v);
			} else if (!k.equals("uid") && u.has(k)) {
				u.put(k, v);
			}
		}
		u.put("time_update", now());
		return status(true, "保存成功");
	}

	private JSONObject saveUserInfoData(Map<String, String> q) throws JSONException {
		String type = s(q, "type");
		int uid = num(s(q, "uid"));
		if (byId(users, "uid", uid) == null) return status(false, "用户不存在");
		List<JSONObject> list = type.equals("edu") ? edus : type.equals("job") ? works : null;
		if (list == null) return status(false, "类型错误");
		JSONObject p = new JSONObject(s(q, "param")).getJSONObject("Person");
		JSONObject r = null;
		if (s(q, "id").length() > 0) {
			r = byId(list, "id", num(s(q, "id")));
			if (r == null || r.getInt("uid") != uid) return status(false, "记录不存在");
		} else {
			r = new JSONObject().put("id", nextRecordId++).put("uid", uid);
			list.add(r);
		}
		if (list == edus) {
			r.put("edu_name", p.optString("edu_name")).put("major", p.optString("major"));
			setLabel(r, "edu", EDU, p.optString("edu_id"));
			r.put("time_edu", toTime(p.optString("time_end")));
		} else {
			r.put("company_name", p.optString("company_name")).put("job_name", p.optString("job_name"))
					.put("time_begin", toTime(p.optString("time_begin")))
					.put("time_end", toTime(p.optString("time_end"))).put("content", p.optString("content"));
		}
		return status(true, "保存成功");
	}

	private JSONObject getUserResumeList(Map<String, String> q) throws JSONException {
		List<JSONObject> seekers = new ArrayList<JSONObject>();
		for (JSONObject u : users) {
			if (u.getInt("user_type") == 0) seekers.add(u);
		}
		sort(seekers, "time_update", "uid");
		JSONArray data = new JSONArray();
		for (JSONObject u : pageOf(seekers, q)) {
			JSONObject r = copy(u, new JSONObject(), "uid", "head_img", "real_name", "age", "brithday", "job_year",
					"province_id", "city_id", "edu_id", "content", "is_plus", "time_update", "word_url",
					"job_objective", "self_status", "salary_id", "time_login", "uname", "mobile", "city", "edu",
					"salary");
			r.put("id", u.getInt("uid")).put("gender", String.valueOf(u.getInt("gender")))
					.put("email", u.getString("uname")).put("provice", u.getString("province"));
			data.put(r);
		}
		return status(true, "").put("count", seekers.size()).put("data", data);
	}

	private JSONObject getUserCase(Map<String, String> q) throws JSONException {
		JSONObject u = byId(users, "uid", num(s(q, "uid")));
		JSONArray data = new JSONArray();
		if (u != null) {
			for (JSONObject c : ofUser(cases, u.getInt("uid"), "time_add", "id")) {
				data.put(copy(u, new JSONObject(c.toString()), "real_name", "head_img"));
			}
		}
		return status(u != null, "").put("count", data.length()).put("data", data);
	}

	// ---- jobs ----

	private JSONObject saveCompanyOffer(Map<String, String> q) throws JSONException {
		int uid = num(s(q, "uid"));
		JSONObject c = byId(companies, "uid", uid);
		if (c == null) return status(false, "企业不存在");
		JSONObject p = new JSONObject(s(q, "param")).getJSONObject("Person");
		JSONObject job;
		if (s(q, "oid").length() > 0) {
			job = byId(jobs, "oid", num(s(q, "oid")));
			if (job == null || job.getInt("uid") != uid) return status(false, "职位不存在");
		} else {
			job = new JSONObject().put("oid", nextOid++).put("uid", uid).put("hits", 0).put("time_add", now());
			jobs.add(job);
		}
		copy(p, job, "title", "offer_treatment", "iid1", "iid2", "iid3", "department", "work_id", "address",
				"mail_to", "content");
		job.put("salary_min", Math.max(0, num(p.optString("salary_min"))));
		job.put("salary_max", Math.max(0, num(p.optString("salary_max"))));
		String province = p.optString("province_id");
		job.put("province", province.length() == 0 || isNum(province) ? c.optString("province") : province);
		job.put("city", label(CITY, p.optString("city_id"), c.optString("city")));
		job.put("jobyear", label(YEARS, p.optString("jobyear_id"), ""));
		job.put("edu", label(EDU, p.optString("edu_id"), ""));
		return status(true, "发布成功");
	}

	private JSONObject getAllJobs(Map<String, String> q) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>(jobs);
		if (s(q, "from").equals("2")) {
			sort(list, "time_add", "oid");
		} else {
			// hot: views plus favourites plus deliveries, then the lower oid first
			final Map<Integer, Integer> hot = new HashMap<Integer, Integer>();
			for (JSONObject j : jobs) {
				hot.put(j.getInt("oid"), j.optInt("hits") + countOf(favourites, j.getInt("oid"))
						+ countOf(deliveries, j.getInt("oid")));
			}
			Collections.sort(list, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					int d = hot.get(b.optInt("oid")) - hot.get(a.optInt("oid"));
					return d != 0 ? d : a.optInt("oid") - b.optInt("oid");
				}
			});
		}
		return jobPage(list, q);
	}

	private JSONObject getJobsSearch(Map<String, String> q) throws JSONException {
		String keyword = s(q, "keyword").trim();
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject j : jobs) {
			JSONObject c = company(j);
			String text = j.optString("title") + "\n" + c.optString("company_name") + "\n"
					+ c.optString("company_name_short") + "\n" + j.optString("content") + "\n"
					+ j.optString("address") + "\n" + j.optString("city");
			if (text.contains(keyword)) list.add(j);
		}
		sort(list, "time_add", "oid");
		return jobPage(list, q);
	}

	private JSONArray getCompanyPro(Map<String, String> q) throws JSONException {
		JSONObject c = byId(companies, "uid", num(s(q, "uid")));
		if (c == null) {
			JSONObject job = byId(jobs, "oid", num(s(q, "oid")));
			if (job != null) c = byId(companies, "uid", job.getInt("uid"));
		}
		JSONArray r = new JSONArray();
		if (c == null) return r;
		JSONObject o = copy(c, new JSONObject(), "uid", "province", "city");
		copy(c, o, COMPANY_KEYS);
		o.put("hx_uname", byId(users, "uid", c.getInt("uid")).getString("mobile"));
		JSONArray atJobs = new JSONArray();
		for (JSONObject j : ofUser(jobs, c.getInt("uid"), "time_add", "oid")) {
			atJobs.put(jobJson(j));
		}
		return r.put(o.put("atJobs", atJobs));
	}

	private JSONObject collectPosition(Map<String, String> q) throws JSONException {
		int uid = num(s(q, "uid")), oid = num(s(q, "oid"));
		if (byId(users, "uid", uid) == null || byId(jobs, "oid", oid) == null) return status(false, "未收藏");
		JSONObject fav = find(favourites, uid, oid);
		if (s(q, "type").equals("set")) {
			if (fav != null) {
				favourites.remove(fav);
				fav = null;
			} else {
				fav = new JSONObject().put("uid", uid).put("oid", oid).put("time_add", now());
				favourites.add(fav);
			}
		}
		return status(true, fav != null ? "已收藏" : "未收藏");
	}

	private JSONObject userResumePost(Map<String, String> q) throws JSONException {
		int uid = num(s(q, "uid")), oid = num(s(q, "oid"));
		JSONObject job = byId(jobs, "oid", oid);
		JSONArray data = new JSONArray();
		if (byId(users, "uid", uid) == null || job == null) return status(false, "投递失败").put("data", data);
		JSONObject d = find(deliveries, uid, oid);
		if (d != null) {
			return status(false, "您已投递过该职位").put("data", data.put(new JSONObject().put("id", d.getInt("id"))));
		}
		d = new JSONObject().put("id", nextDeliveryId++).put("uid", uid).put("oid", oid)
				.put("member_uid", job.getInt("uid")).put("time_add", now());
		deliveries.add(d);
		return status(true, "投递成功").put("data", data.put(new JSONObject().put("id", d.getInt("id"))));
	}

	/** The jobs named by the user's favourites or deliveries, newest (last added) first. */
	private JSONArray jobList(List<JSONObject> records, int uid) throws JSONException {
		JSONArray a = new JSONArray();
		for (int i = records.size() - 1; i >= 0; i--) {
			JSONObject r = records.get(i);
			if (r.getInt("uid") != uid) continue;
			JSONObject j = jobJson(byId(jobs, "oid", r.getInt("oid")));
			a.put(j.put("time_add", r.getLong("time_add")).put("hx_name", j.getString("hx_uname"))
					.put("is_authenticate", 0));
		}
		return a;
	}

	private JSONArray getActivity() throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>(activities);
		sort(list, "time_show", "id");
		return new JSONArray(list);
	}

	private JSONObject jobPage(List<JSONObject> list, Map<String, String> q) throws JSONException {
		JSONArray data = new JSONArray();
		for (JSONObject job : pageOf(list, q)) {
			data.put(jobJson(job));
		}
		return status(true, "").put("count", list.size()).put("data", data);
	}

	/** A job with its company's fields; uid is the company's user. */
	private JSONObject jobJson(JSONObject job) throws JSONException {
		JSONObject c = company(job);
		JSONObject o = copy(job, new JSONObject(), JOB_KEYS);
		copy(c, o, COMPANY_KEYS);
		JSONObject owner = byId(users, "uid", job.getInt("uid"));
		return o.put("hx_uname", owner != null ? owner.getString("mobile") : "");
	}

	private JSONObject company(JSONObject job) throws JSONException {
		JSONObject c = byId(companies, "uid", job.getInt("uid"));
		return c != null ? c : new JSONObject();
	}

	// ---- helpers ----

	private JSONObject findUser(String account) throws JSONException {
		if (account.length() == 0) return null;
		for (JSONObject u : users) {
			if (account.equals(u.getString("uname")) || account.equals(u.getString("mobile"))) return u;
		}
		return null;
	}

	private static JSONObject byId(List<JSONObject> list, String key, int id) throws JSONException {
		for (JSONObject o : list) {
			if (o.getInt(key) == id) return o;
		}
		return null;
	}

	private static JSONObject find(List<JSONObject> list, int uid, int oid) throws JSONException {
		for (JSONObject o : list) {
			if (o.getInt("uid") == uid && o.getInt("oid") == oid) return o;
		}
		return null;
	}

	private static int countOf(List<JSONObject> list, int oid) throws JSONException {
		int n = 0;
		for (JSONObject o : list) {
			if (o.getInt("oid") == oid) n++;
		}
		return n;
	}

	/** The entries of one user, newest first. */
	private static List<JSONObject> ofUser(List<JSONObject> list, int uid, String time, String tie)
			throws JSONException {
		List<JSONObject> own = new ArrayList<JSONObject>();
		for (JSONObject o : list) {
			if (o.getInt("uid") == uid) own.add(o);
		}
		sort(own, time, tie);
		return own;
	}

	/** Sorts by key descending, then by tie ascending. */
	private static void sort(List<JSONObject> list, final String key, final String tie) {
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				int d = Long.compare(b.optLong(key), a.optLong(key));
				return d != 0 ? d : Long.compare(a.optLong(tie), b.optLong(tie));
			}
		});
	}

	private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
		for (String k : keys) {
			if (from.has(k)) to.put(k, from.get(k));
		}
		return to;
	}

	private static JSONObject status(boolean status, String info) throws JSONException {
		return new JSONObject().put("status", status).put("info", info);
	}

	/** Stores the label and its index; the app sends the label text, an id is taken as an index. */
	private static void setLabel(JSONObject u, String name, String[] table, String v) throws JSONException {
		String label = label(table, v, "");
		u.put(name + "_id", indexOf(table, label)).put(name, label);
	}

	private static String label(String[] table, String v, String empty) {
		if (v.length() == 0) return empty;
		if (isNum(v) && Integer.parseInt(v) < table.length) return table[Integer.parseInt(v)];
		return v;
	}

	private static int indexOf(String[] table, String label) {
		for (int i = 0; i < table.length; i++) {
			if (table[i].equals(label)) return i;
		}
		return 0;
	}

	/** "2015-07", "2015.07.01", "2015年7月" and the like to Unix seconds (the JVM's time zone); plain seconds stay. */
	private static long toTime(String text) {
		if (text.matches("\\d{9,}")) return Long.parseLong(text);
		Matcher m = Pattern.compile("\\d+").matcher(text);
		int[] ymd = { 0, 1, 1 };
		for (int i = 0; i < 3 && m.find(); i++) {
			ymd[i] = Integer.parseInt(m.group());
		}
		if (ymd[0] < 1000) return 0;
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(ymd[0], ymd[1] - 1, ymd[2]);
		return c.getTimeInMillis() / 1000;
	}

	private static String hex(String text) {
		StringBuilder sb = new StringBuilder();
		for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/** The entries of page p (from 1) of the list. */
	private static List<JSONObject> pageOf(List<JSONObject> list, Map<String, String> q) {
		int p = Math.max(1, num(s(q, "p")));
		return list.subList(Math.min(list.size(), (p - 1) * PAGE), Math.min(list.size(), p * PAGE));
	}

	private static boolean isNum(String v) {
		return v.matches("\\d{1,9}");
	}

	/** The number in v, or -1. */
	private static int num(String v) {
		return v != null && isNum(v.trim()) ? Integer.parseInt(v.trim()) : -1;
	}

	private static String s(Map<String, String> q, String key) {
		String v = q.get(key);
		return v == null || v.equals("null") ? "" : v;
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	private static int maxOf(List<JSONObject> list, String key) throws JSONException {
		int max = 0;
		for (JSONObject o : list) {
			max = Math.max(max, o.getInt(key));
		}
		return max;
	}

	private static void addAll(List<JSONObject> list, JSONArray a) throws JSONException {
		for (int i = 0; i < a.length(); i++) {
			list.add(a.getJSONObject(i));
		}
	}

	private static Map<String, String> parseForm(byte[] body) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
			if (pair.length() == 0) continue;
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
		return q;
	}

}
