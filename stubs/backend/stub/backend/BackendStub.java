// Stand-in for the app's backend (HTTP API and order socket), see the class comment and README.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veldalin.basedatas.StatusCodeConstant;
import com.veldalin.business.constants.BusiConstants.LoginType;
import com.veldalin.business.constants.BusiConstants.SecondOrderResult;
import com.veldalin.business.constants.BusiConstants.ServiceMode;
import com.veldalin.business.constants.BusiConstants.Status;
import com.veldalin.katule.socket.core.Command;
import com.veldalin.katule.socket.core.StatusCode;
import com.veldalin.katule.socket.core.TerminalType;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend on the loopback interface: the HTTP API that the services in
 * com.veldalin.business.service call, the order socket of katule.socket, and an operator side
 * (publish / cancel a FLOW order) under /stub/. State is seeded from data.json and changes as the
 * app acts. Start with start(0, 0) in tests, or run main(httpPort, socketPort[, dataFile]).
 */
public class BackendStub {

	/** Data file, overridable by the system property stub.data. */
	public static final String DATA_FILE = "stubs/backend/data.json";

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	/** Times, Date fields too, as JsonHelper.DATE_FORMAT writes them. */
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final List<String> FINISHED = Arrays.asList(Status.AFTER_UNPAY.name(), Status.UNCONFIRM.name(), Status.SUCCESS.name());

	private final JsonObject db;
	private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
	private final Map<String, String> authCodes = new ConcurrentHashMap<>();
	private final Map<Integer, Tech> onDuty = new ConcurrentHashMap<>();
	private final Set<Tech> connections = ConcurrentHashMap.newKeySet();
	private final Map<Long, Set<Integer>> offers = new HashMap<>();
	private final Map<String, Route> routes = new LinkedHashMap<>();
	private final HttpServer http;
	private final ServerSocket orderSocket;
	private long loginSn = 1;

	/** A failed call: one of the StatusCodeConstant codes and its message (text or {field: text}). */
	private static class Fail extends RuntimeException {
		final int code;
		final JsonElement msg;

		Fail(StatusCodeConstant c, Object msg) {
			super(String.valueOf(msg));
			code = c.getCode();
			this.msg = GSON.toJsonTree(msg == null ? c.getDesc() : msg);
		}
	}

	private interface Api {
		Object call(Map<String, String> form, JsonObject account);
	}

	private static class Route {
		final boolean session;
		final String[] required;
		final Api api;

		Route(boolean session, String[] required, Api api) {
			this.session = session;
			this.required = required;
			this.api = api;
		}
	}

	private BackendStub(JsonObject db, int httpPort, int socketPort) throws IOException {
		this.db = db;
		InetAddress lo = InetAddress.getLoopbackAddress();
		// Paths as the services name them; true = the form must carry a live sessionId (the calls
		// whose forms the app fills with one).
		route("common/checkAppVersion", false, this::checkAppVersion, "app_version");
		route("common/loginSendAuthCode", false, this::sendAuthCode, "account");
		route("cust/login", false, this::login, "account", "password", "login_type");
		route("cust/checkSession", false, (f, a) -> a == null ? 0 : 1);
		route("common/queryInviteDriverAd", false, (f, a) -> first(arr("ads"), o -> "INVITE_DRIVER".equals(str(o, "ad_site_code"))));
		route("common/queryAdUrlParmByRule", false, this::rule, "rule_id");
		route("common/queryShareUrlParmByRule", false, this::rule, "rule_id");
		route("common/queryItemValueByKey", false, (f, a) -> arr("items"));
		route("factory/queryFactoryAppIndex", false, this::index, "factory_id", "cust_id");
		route("factory/queryByFacotryId", false, (f, a) -> factory(f), "factory_id");
		route("factory/queryEarningTotal", false, (f, a) -> earningTotal(num(f, "factory_id")), "factory_id");
		route("factory/queryEarningList", false, this::earningList, "factory_id");
		route("factory/queryPayRecords", false, (f, a) -> page(select(arr("settlements"), o -> num(o, "factory_id") == num(f, "factory_id")), f), "factory_id");
		route("factory/markOrder", true, (f, a) -> move(order(f, true), Status.UNMARK, Status.UNSERVICE), "order_sn", "factory_id");
		route("factory/unableMarkOrder", true, (f, a) -> move(order(f, true), Status.UNMARK, Status.CANCEL), "order_sn", "factory_id");
		route("factory/finishServiceOrder", true, this::finish, "order_sn", "factory_id");
		route("order/queryOrderByFactory", false, this::ordersByStatus, "factory_id");
		route("order/queryUnFinishOrderByFactory", false, (f, a) -> unfinished(num(f, "factory_id")), "factory_id");
		route("order/queryOrderBySn", false, (f, a) -> order(f, false), "order_sn");
		route("order/queryOrderDetailBySn", false, (f, a) -> order(f, false), "order_sn");
		route("order/confirmService", false, (f, a) -> move(order(f, false), Status.UNCONFIRM, Status.SUCCESS), "order_sn", "cust_id");
		// Operator side.
		route("stub/publishOrder", false, (f, a) -> publishOrder(f));
		route("stub/cancelOrder", false, (f, a) -> cancelOrder(num(f, "order_sn")), "order_sn");
		route("stub/onDuty", false, (f, a) -> onDuty());
		route("stub/setAppVersion", false, (f, a) -> setAppVersion(f.get("latest_version"), f.get("min_version")));

		http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		orderSocket = new ServerSocket(socketPort, 50, lo);
		daemon(this::acceptLoop);
	}

	/** Starts both servers on the loopback interface; 0 picks a free port. */
	public static BackendStub start(int httpPort, int socketPort) throws IOException {
		String file = System.getProperty("stub.data", DATA_FILE);
		String text = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8)
				.replace("${today}", LocalDate.now().toString())
				.replace("${yesterday}", LocalDate.now().minusDays(1).toString());
		return new BackendStub(JsonParser.parseString(text).getAsJsonObject(), httpPort, socketPort);
	}

	/** Args: [httpPort [socketPort [dataFile]]], 0 or none for a free port. */
	public static void main(String[] args) throws Exception {
		if (args.length > 2) {
			System.setProperty("stub.data", args[2]);
		}
		BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("STUB SERVICE_BASE_URL=" + stub.baseUrl() + " SOCKET_HOST=" + stub.host() + " SOCKET_PORT=" + stub.socketPort());
		Thread.currentThread().join();
	}

	public String host() {
		return orderSocket.getInetAddress().getHostAddress();
	}

	public String baseUrl() {
		return "http://" + host() + ":" + http.getAddress().getPort() + "/";
	}

	public int socketPort() {
		return orderSocket.getLocalPort();
	}

	public void stop() {
		http.stop(0);
		try {
			orderSocket.close();
		} catch (IOException ignored) {
		}
		for (Tech t : connections) {
			t.close();
		}
	}

	/** The last SMS code issued for a mobile (also printed to the log). */
	public String authCode(String mobile) {
		return authCodes.get(mobile);
	}

	/** A copy of the order as the state holds it, or null. */
	public synchronized JsonObject orderState(long orderSn) {
		JsonObject o = first(arr("orders"), x -> num(x, "order_sn") == orderSn);
		return o == null ? null : o.deepCopy();
	}

	// ---- HTTP ----

	private void route(String path, boolean session, Api api, String... required) {
		routes.put(path, new Route(session, required, api));
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
		Route r = routes.get(path);
		JsonObject out = new JsonObject();
		int httpCode = 200;
		if (r == null) {
			httpCode = 404;
			out.addProperty("code", StatusCodeConstant.HTTP_400ERR.getCode());
			out.addProperty("message", "no such path: " + path);
		} else {
			Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
			try (InputStream in = ex.getRequestBody()) {
				form.putAll(parseForm(new String(readAll(in), StandardCharsets.UTF_8)));
			}
			try {
				JsonObject account = sessions.get(form.getOrDefault("sessionId", ""));
				if (r.session && account == null) {
					throw new Fail(StatusCodeConstant.SESSION_NOT_EXIST_OR_INVALID, null);
				}
				JsonObject missing = new JsonObject();
				for (String field : r.required) {
					if (form.getOrDefault(field, "").isEmpty()) {
						missing.addProperty(field, field + " 不能为空");
					}
				}
				if (missing.size() > 0) {
					throw new Fail(StatusCodeConstant.FORM_VALID_FAILURE, missing);
				}
				Object data;
				synchronized (this) {
					data = r.api.call(form, account);
				}
				out.addProperty("code", StatusCodeConstant.SUCCESS.getCode());
				out.addProperty("message", StatusCodeConstant.SUCCESS.getDesc());
				out.add("data", GSON.toJsonTree(data));
			} catch (Fail f) {
				out.addProperty("code", f.code);
				out.add("message", f.msg);
			} catch (RuntimeException e) {
				out.addProperty("code", StatusCodeConstant.FORM_PARAMS_ERROR.getCode());
				out.addProperty("message", StatusCodeConstant.FORM_PARAMS_ERROR.getDesc() + ": " + e);
			}
			log(path + " " + form + " -> " + out.get("code"));
		}
		byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(httpCode, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static Map<String, String> parseForm(String s) throws IOException {
		Map<String, String> m = new HashMap<>();
		if (s != null && !s.isEmpty()) {
			for (String pair : s.split("&")) {
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq);
				m.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return m;
	}

	// ---- API handlers ----

	private Object checkAppVersion(Map<String, String> f, JsonObject a) {
		JsonObject app = db.getAsJsonObject("app");
		String v = f.get("app_version");
		JsonObject r = new JsonObject();
		r.addProperty("app_download_url", str(app, "app_download_url"));
		r.addProperty("need_update", compareVersion(v, str(app, "latest_version")) < 0);
		r.addProperty("must_update", compareVersion(v, str(app, "min_version")) < 0);
		r.addProperty("new_version", str(app, "latest_version"));
		return r;
	}

	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].trim()) : 0, i < y.length ? Integer.parseInt(y[i].trim()) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private Object sendAuthCode(Map<String, String> f, JsonObject a) {
		String mobile = f.get("account");
		account(mobile);
		String code = String.format("%06d", new Random().nextInt(1000000));
		authCodes.put(mobile, code);
		log("SMS to " + mobile + ": 登录验证码 " + code);
		return "验证码已发送";
	}

	private Object login(Map<String, String> f, JsonObject a) {
		JsonObject acct = account(f.get("account"));
		String type = f.get("login_type");
		if (LoginType.Ac.name().equals(type)) {
			if (!str(acct, "password").equals(f.get("password"))) {
				throw new Fail(StatusCodeConstant.LOGIN_PASSWORD_FAILURE, null);
			}
		} else if (LoginType.Pd.name().equals(type)) {
			if (!f.get("password").equals(authCodes.get(str(acct, "mobile")))) {
				throw new Fail(StatusCodeConstant.REGISTER_VERIFICATIONCODE_ERROR, null);
			}
			authCodes.remove(str(acct, "mobile"));
		} else {
			throw new Fail(StatusCodeConstant.OPERATION_NOT_SUPPORT, null);
		}
		String id = UUID.randomUUID().toString().replace("-", "");
		sessions.put(id, acct);
		JsonObject s = new JsonObject();
		s.addProperty("sessionId", id);
		s.addProperty("userId", num(acct, "cust_id"));
		s.addProperty("factory_id", num(acct, "factory_id"));
		s.addProperty("nick_name", str(acct, "nick_name"));
		s.addProperty("pic_id", str(acct, "pic_id"));
		s.addProperty("sub_system", "FACTORY_APP");
		s.addProperty("login_sn", loginSn++);
		s.addProperty("login_type", type);
		s.addProperty("platform_type", "ANDROID");
		s.addProperty("platform_detail", f.get("platform_version"));
		s.addProperty("login_time", now());
		s.addProperty("expireTime", 7200);
		return s;
	}

	private Object rule(Map<String, String> f, JsonObject a) {
		JsonObject r = db.getAsJsonObject("rules").getAsJsonObject(f.get("rule_id"));
		if (r == null) {
			throw new Fail(StatusCodeConstant.RECORD_NOT_EXISTS, null);
		}
		return r;
	}

	private Object index(Map<String, String> f, JsonObject a) {
		long factoryId = num(f, "factory_id");
		JsonObject r = new JsonObject();
		r.add("factoryDefineDto", factory(f));
		r.add("UnFinishOrderList", unfinished(factoryId));
		r.add("earningTotal", earningTotal(factoryId));
		r.add("indexActivityList", select(arr("ads"), o -> "FACTORY_APP_INDEX".equals(str(o, "ad_site_code"))));
		r.add("custBaseInfo", first(arr("customers"), o -> num(o, "cust_id") == num(f, "cust_id")));
		r.add("roleSet", first(arr("accounts"), o -> num(o, "cust_id") == num(f, "cust_id")).get("roles"));
		return r;
	}

	private Object finish(Map<String, String> f, JsonObject a) {
		JsonObject o = order(f, true);
		boolean store = ServiceMode.STORE.name().equals(str(o, "service_mode"));
		move(o, Status.UNSERVICE, store ? Status.AFTER_UNPAY : Status.UNCONFIRM);
		o.addProperty("finish_time", str(o, "status_date"));
		o.addProperty("settle_status", Status.UNPAY.name());
		return str(o, "status");
	}

	private Object ordersByStatus(Map<String, String> f, JsonObject a) {
		String status = f.getOrDefault("status", "");
		boolean all = status.isEmpty() || Status.ALL.name().equals(status);
		JsonArray list = select(arr("orders"), o -> num(o, "factory_id") == num(f, "factory_id") && (all || status.equals(str(o, "status"))));
		List<JsonElement> sorted = new ArrayList<>();
		list.forEach(sorted::add);
		sorted.sort((x, y) -> str((JsonObject) y, "create_time").compareTo(str((JsonObject) x, "create_time")));
		JsonArray r = new JsonArray();
		sorted.forEach(r::add);
		return page(r, f);
	}

	/** Earnings are the factory's finished orders, their status being the order's settle_status. */
	private Object earningList(Map<String, String> f, JsonObject a) {
		String status = f.getOrDefault("status", "");
		JsonArray r = new JsonArray();
		for (JsonElement e : select(arr("orders"), o -> num(o, "factory_id") == num(f, "factory_id") && FINISHED.contains(str(o, "status")))) {
			JsonObject o = e.getAsJsonObject();
			if (!status.isEmpty() && !Status.ALL.name().equals(status) && !status.equals(str(o, "settle_status"))) {
				continue;
			}
			JsonObject d = new JsonObject();
			d.add("earning_sn", o.get("order_sn"));
			d.add("order_sn", o.get("order_sn"));
			d.add("factory_id", o.get("factory_id"));
			d.addProperty("fee", num(o, "proc_fee") + num(o, "award_fee"));
			d.add("earning_type", o.get("service_mode"));
			d.add("earning_type_text", o.get("service_mode_text"));
			d.add("earning_content", o.get("order_content"));
			d.add("create_time", o.get("create_time"));
			d.add("status", o.get("settle_status"));
			d.addProperty("status_text", statusText(str(o, "settle_status")));
			r.add(d);
		}
		return page(r, f);
	}

	private JsonObject earningTotal(long factoryId) {
		String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
		long[] t = new long[18];
		for (JsonElement e : select(arr("orders"), o -> num(o, "factory_id") == factoryId)) {
			JsonObject o = e.getAsJsonObject();
			String st = str(o, "status"), created = day(o, "create_time");
			long proc = num(o, "proc_fee"), award = num(o, "award_fee");
			if (Status.CANCEL.name().equals(st)) {
				t[15]++;
				t[16] += today.equals(day(o, "status_date")) ? 1 : 0;
				continue;
			}
			if (Status.UNMARK.name().equals(st)) {
				continue;
			}
			for (int i = 0; i < 3; i++) {
				// total, yesterday, today of received count, working fee and award.
				boolean in = i == 0 || (i == 1 ? yesterday : today).equals(created);
				t[i] += in ? 1 : 0;
				t[3 + i] += in ? proc : 0;
				t[6 + i] += in ? award : 0;
			}
			if (Status.UNSERVICE.name().equals(st)) {
				t[11]++;
				t[12] += today.equals(created) ? 1 : 0;
			} else if (FINISHED.contains(st)) {
				boolean finishedToday = today.equals(day(o, "finish_time"));
				t[13]++;
				t[14] += finishedToday ? 1 : 0;
				if (Status.UNPAY.name().equals(str(o, "settle_status"))) {
					t[9] += proc + award;
					t[10] += finishedToday ? proc + award : 0;
				}
			}
		}
		long settled = 0, settledToday = 0;
		for (JsonElement e : select(arr("settlements"), o -> num(o, "factory_id") == factoryId)) {
			settled += num(e.getAsJsonObject(), "fee");
			settledToday += today.equals(day(e.getAsJsonObject(), "status_date")) ? num(e.getAsJsonObject(), "fee") : 0;
		}
		JsonObject r = new JsonObject();
		r.addProperty("factory_id", factoryId);
		String[] names = {"receive_total_cnt", "receive_yesterday_cnt", "receive_today_cnt", "working_fee_total", "working_fee_yesterday",
				"working_fee_today", "award_fee_total", "award_fee_yesterday", "award_fee_today", "unsettle_fee_total", "unsettle_fee_today",
				"unservice_total_cnt", "unservice_today_cnt", "finish_total_cnt", "finish_today_cnt", "cancel_total_cnt", "cancel_today_active_cnt"};
		for (int i = 0; i < names.length; i++) {
			r.addProperty(names[i], t[i]);
		}
		r.addProperty("settlement_fee_total", settled);
		r.addProperty("settlement_fee_today", settledToday);
		return r;
	}

	/** The factory's orders still to be worked: waiting to be taken or to be served. */
	private JsonArray unfinished(long factoryId) {
		return select(arr("orders"), o -> num(o, "factory_id") == factoryId
				&& (Status.UNMARK.name().equals(str(o, "status")) || Status.UNSERVICE.name().equals(str(o, "status"))));
	}

	private JsonObject factory(Map<String, String> f) {
		JsonObject r = first(arr("factories"), o -> num(o, "factory_id") == num(f, "factory_id"));
		if (r == null) {
			throw new Fail(StatusCodeConstant.FACTORY_ISNULL, null);
		}
		return r;
	}

	private JsonObject account(String name) {
		JsonObject r = first(arr("accounts"), o -> name.equals(str(o, "account")) || name.equals(str(o, "mobile")));
		if (r == null) {
			throw new Fail(StatusCodeConstant.LOGIN_FIND_USER_FAILURE, null);
		}
		return r;
	}

	/** The order named by order_sn; ofFactory: it must belong to the form's factory_id. */
	private JsonObject order(Map<String, String> f, boolean ofFactory) {
		JsonObject r = first(arr("orders"), o -> num(o, "order_sn") == num(f, "order_sn")
				&& (!ofFactory || num(o, "factory_id") == num(f, "factory_id")));
		if (r == null) {
			throw new Fail(StatusCodeConstant.RECORD_NOT_EXISTS, null);
		}
		return r;
	}

	/** Changes the order's status from one to another; answers null, the data of the Void calls. */
	private Object move(JsonObject o, Status from, Status to) {
		if (!from.name().equals(str(o, "status"))) {
			throw new Fail(StatusCodeConstant.OPERATION_NOT_SUPPORT, "订单状态为 " + str(o, "status_text") + "，无法操作");
		}
		o.addProperty("status", to.name());
		o.addProperty("status_text", statusText(to.name()));
		o.addProperty("status_date", now());
		log("order " + str(o, "order_sn") + ": " + from + " -> " + to);
		return null;
	}

	/** Pagination of the list: offset counts from 1. */
	private static JsonObject page(JsonArray list, Map<String, String> f) {
		int offset = Math.max(1, Integer.parseInt(f.getOrDefault("offset", "1"))), limit = Integer.parseInt(f.getOrDefault("limit", "10"));
		JsonArray records = new JsonArray();
		for (int i = offset - 1; i < list.size() && i < offset - 1 + limit; i++) {
			records.add(list.get(i));
		}
		JsonObject p = new JsonObject();
		p.add("records", records);
		p.addProperty("total", list.size());
		p.addProperty("offset", offset);
		p.addProperty("limit", limit);
		return p;
	}

	// ---- operator side ----

	/**
	 * Publishes a new open FLOW order (flow_order_template with the given fields, delayTime apart)
	 * and offers it by SERVER_NEW_ORDER to every technician on duty.
	 */
	public synchronized JsonObject publishOrder(Map<String, String> fields) {
		JsonObject o = db.getAsJsonObject("flow_order_template").deepCopy();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			JsonElement old = o.get(e.getKey());
			if (!e.getKey().equals("delayTime")) {
				// A field the template holds as a number stays a number.
				boolean number = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber();
				o.add(e.getKey(), number ? new JsonPrimitive(new BigDecimal(e.getValue())) : new JsonPrimitive(e.getValue()));
			}
		}
		long sn = 0;
		for (JsonElement e : arr("orders")) {
			sn = Math.max(sn, num(e.getAsJsonObject(), "order_sn"));
		}
		o.addProperty("order_sn", sn + 1);
		o.addProperty("orderVersion", 1);
		o.addProperty("total_fee", num(o, "proc_fee") + num(o, "award_fee"));
		o.addProperty("status", Status.UNMARK.name());
		o.addProperty("status_text", statusText(Status.UNMARK.name()));
		o.addProperty("create_time", now());
		o.addProperty("create_time_text", now());
		o.addProperty("status_date", now());
		arr("orders").add(o);
		Set<Integer> offered = new HashSet<>();
		offers.put(sn + 1, offered);
		for (Tech t : onDuty.values()) {
			JsonObject n = new JsonObject();
			n.addProperty("orderSn", sn + 1);
			n.addProperty("delayTime", Integer.parseInt(fields.getOrDefault("delayTime", "0")));
			n.addProperty("orderVersion", 1);
			n.add("orderContent", o.get("order_content"));
			n.add("procedureFee", o.get("proc_fee"));
			n.add("awardFee", o.get("award_fee"));
			n.add("fullAddress", o.get("full_address"));
			n.add("priceName", o.get("price_name"));
			n.add("raiseInfo", o.get("raiseInfo"));
			if (t.lat != null) {
				n.addProperty("distance", distance(t.lat, t.lng, o.get("lat").getAsDouble(), o.get("lng").getAsDouble()));
			}
			offered.add(t.custId);
			t.send(Command.SERVER_NEW_ORDER, n);
		}
		log("published FLOW order " + (sn + 1) + " to " + offered);
		return o;
	}

	/** Cancels an order not yet served; the technicians it was offered to get CANCEL. */
	public synchronized JsonObject cancelOrder(long orderSn) {
		JsonObject o = first(arr("orders"), x -> num(x, "order_sn") == orderSn);
		if (o == null) {
			throw new Fail(StatusCodeConstant.RECORD_NOT_EXISTS, null);
		}
		move(o, Status.UNSERVICE.name().equals(str(o, "status")) ? Status.UNSERVICE : Status.UNMARK, Status.CANCEL);
		Set<Integer> offered = offers.remove(orderSn);
		for (Integer custId : offered == null ? new HashSet<Integer>() : offered) {
			result(onDuty.get(custId), orderSn, SecondOrderResult.CANCEL);
		}
		return o;
	}

	/** Sets the latest and / or the minimum app version (null keeps one). */
	public synchronized JsonObject setAppVersion(String latest, String minimum) {
		JsonObject app = db.getAsJsonObject("app");
		app.addProperty("latest_version", latest == null ? str(app, "latest_version") : latest);
		app.addProperty("min_version", minimum == null ? str(app, "min_version") : minimum);
		return app;
	}

	/** Technicians on duty: custId, factoryId, last position and the client end of the connection. */
	public JsonArray onDuty() {
		JsonArray r = new JsonArray();
		for (Tech t : onDuty.values()) {
			r.add(GSON.toJsonTree(t));
		}
		return r;
	}

	// ---- order socket ----

	/** One connection. Only the fields below are shown by onDuty(). */
	private static class Tech {
		Integer custId, factoryId;
		Double lat, lng;
		String gpsAddress;
		/** The technician's end of the connection, host:port. */
		String client;
		transient Socket socket;

		synchronized void send(Command cmd, Object data) {
			byte[] body = GSON.toJson(data).getBytes(StandardCharsets.UTF_8);
			ByteBuffer b = ByteBuffer.allocate(body.length + 5).putShort((short) body.length)
					.put(cmd.getCmdCode()).put((byte) 1).put((byte) TerminalType.SERVER.ordinal()).put(body);
			try {
				socket.getOutputStream().write(b.array());
				socket.getOutputStream().flush();
			} catch (IOException e) {
				log("send " + cmd + " to " + custId + " failed: " + e);
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}
	}

	private void acceptLoop() {
		while (!orderSocket.isClosed()) {
			try {
				Tech t = new Tech();
				t.socket = orderSocket.accept();
				t.client = t.socket.getInetAddress().getHostAddress() + ":" + t.socket.getPort();
				connections.add(t);
				daemon(() -> serve(t));
			} catch (IOException e) {
				return;
			}
		}
	}

	/** Reads frames: [2-byte body length][command][version][terminal][JSON body]. */
	private void serve(Tech t) {
		try (DataInputStream in = new DataInputStream(t.socket.getInputStream())) {
			while (true) {
				byte[] body = new byte[in.readUnsignedShort()];
				Command cmd = Command.byte2command(in.readByte());
				in.readByte();
				in.readByte();
				in.readFully(body);
				JsonObject data = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
				if (cmd != Command.CLIENT_HEART_BEAT) {
					log("socket " + cmd + " " + data);
				}
				if (!command(t, cmd, data)) {
					break;
				}
			}
		} catch (IOException e) {
			// Connection closed.
		}
		if (t.custId != null) {
			onDuty.remove(t.custId, t);
		}
		connections.remove(t);
		t.close();
	}

	/** Handles one command; false ends the connection. */
	private synchronized boolean command(Tech t, Command cmd, JsonObject d) {
		if (cmd == Command.CLIENT_HEART_BEAT) {
			t.send(Command.SERVER_HEART_BEAT, new JsonObject());
		} else if (cmd == Command.FAF_REG) {
			JsonObject acct = sessions.get(str(d, "sessionId"));
			if (acct == null || num(acct, "cust_id") != num(d, "custId")) {
				error(t, StatusCodeConstant.SESSION_NOT_EXIST_OR_INVALID.getCode(), StatusCodeConstant.SESSION_NOT_EXIST_OR_INVALID.getDesc());
				return true;
			}
			t.custId = (int) num(acct, "cust_id");
			t.factoryId = (int) num(acct, "factory_id");
			Tech old = onDuty.put(t.custId, t);
			if (old != null && old != t) {
				old.close();
			}
		} else if (cmd == Command.FAF_GPS_MOD) {
			t.lat = d.get("lat").getAsDouble();
			t.lng = d.get("lng").getAsDouble();
			t.gpsAddress = str(d, "gpsAddress");
		} else if (cmd == Command.FAF_SECOND_ORDER) {
			if (t.custId == null) {
				error(t, StatusCodeConstant.SESSION_NOT_EXIST_OR_INVALID.getCode(), StatusCodeConstant.SESSION_NOT_EXIST_OR_INVALID.getDesc());
			} else {
				grab(t, num(d, "orderSn"), num(d, "orderVersion"));
			}
		} else if (cmd == Command.FAF_EXIT) {
			return false;
		} else {
			error(t, StatusCode.INVALID_CMD.getCode(), StatusCode.INVALID_CMD.getMsg());
		}
		return true;
	}

	/** First grab of an open FLOW order at its current version wins; the others offered it lose. */
	private void grab(Tech t, long orderSn, long version) {
		JsonObject o = first(arr("orders"), x -> num(x, "order_sn") == orderSn);
		if (o == null || Status.CANCEL.name().equals(str(o, "status"))) {
			result(t, orderSn, SecondOrderResult.CANCEL);
		} else if (!ServiceMode.FLOW.name().equals(str(o, "service_mode")) || o.has("factory_id")
				|| !Status.UNMARK.name().equals(str(o, "status")) || num(o, "orderVersion") != version) {
			result(t, orderSn, SecondOrderResult.LOSE);
		} else {
			o.addProperty("factory_id", t.factoryId);
			move(o, Status.UNMARK, Status.UNSERVICE);
			if (t.lat != null) {
				o.addProperty("distance", distance(t.lat, t.lng, o.get("lat").getAsDouble(), o.get("lng").getAsDouble()));
			}
			result(t, orderSn, SecondOrderResult.WIN);
			Set<Integer> offered = offers.remove(orderSn);
			for (Integer custId : offered == null ? new HashSet<Integer>() : offered) {
				if (!custId.equals(t.custId)) {
					result(onDuty.get(custId), orderSn, SecondOrderResult.LOSE);
				}
			}
		}
	}

	private static void result(Tech t, long orderSn, SecondOrderResult r) {
		if (t != null) {
			JsonObject d = new JsonObject();
			d.addProperty("orderSn", orderSn);
			d.addProperty("result", r.name());
			t.send(Command.SERVER_SECOND_ORDER_RESULT, d);
			log("order " + orderSn + " " + r + " to " + t.custId);
		}
	}

	private static void error(Tech t, int code, String msg) {
		JsonObject d = new JsonObject();
		d.addProperty("code", code);
		d.addProperty("message", msg);
		t.send(Command.SERVER_ERROR, d);
	}

	/** Great-circle distance in metres. */
	private static int distance(double lat1, double lng1, double lat2, double lng2) {
		double p = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
				+ Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
		return (int) Math.round(12742000 * Math.asin(Math.sqrt(a)));
	}

	// ---- small helpers ----

	private JsonArray arr(String name) {
		return db.getAsJsonArray(name);
	}

	private static JsonArray select(JsonArray a, Predicate<JsonObject> p) {
		JsonArray r = new JsonArray();
		for (JsonElement e : a) {
			if (p.test(e.getAsJsonObject())) {
				r.add(e);
			}
		}
		return r;
	}

	private static JsonObject first(JsonArray a, Predicate<JsonObject> p) {
		JsonArray r = select(a, p);
		return r.size() == 0 ? null : r.get(0).getAsJsonObject();
	}

	private static String str(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static long num(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? -1 : e.getAsLong();
	}

	private static long num(Map<String, String> f, String k) {
		return Long.parseLong(f.get(k).trim());
	}

	/** The yyyy-MM-dd part of a time field. */
	private static String day(JsonObject o, String k) {
		String s = str(o, k);
		return s.length() < 10 ? s : s.substring(0, 10);
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	private String statusText(String status) {
		return str(db.getAsJsonObject("status_texts"), status);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "backend-stub");
		t.setDaemon(true);
		t.start();
	}

	private static void log(String s) {
		System.out.println("[stub] " + s);
	}
}
