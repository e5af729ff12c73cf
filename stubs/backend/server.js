// Local stand-in for the app's Parse backend (the maker's server can't be had): parse-server on
// PostgreSQL at /parse (app id "jfyaudioeditor"), the sound catalog's files at /sound, the shop's
// preorder endpoints at /app_buy (always unpaid) and the latest SMS code at /test/sms_code.
// Listens on 127.0.0.1 only; start.sh starts it, seed.js fills it, stop.sh stops it.
const path = require('path');
const PORT = Number(process.env.PORT || 1337);
const DIR = process.env.BACKEND_DIR || '/tmp/jfy-backend';
process.env.PARSE_SERVER_LOGS_FOLDER ||= path.join(DIR, 'logs'); // read when parse-server loads
const express = require('express');
const { ParseServer } = require('parse-server');
const serverURL = `http://127.0.0.1:${PORT}/parse`;

(async () => {
  const api = new ParseServer({
    appId: 'jfyaudioeditor',
    appName: 'jfyaudioeditor',
    masterKey: process.env.PARSE_MASTER_KEY || 'jfyaudioeditor-local-master-key',
    databaseURI: process.env.DATABASE_URI || 'postgres://postgres@127.0.0.1:54329/jfyaudioeditor',
    serverURL,
    publicServerURL: serverURL,
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    allowClientClassCreation: true, // the app creates its OrderAndroid rows itself
    emailAdapter: { sendMail: async (mail) => console.log('mail not sent (no mail service here):', mail.to) },
  });
  await api.start();
  const app = express();
  app.use('/parse', api.app);
  // The app downloads <rootPath>/<path>/<filename>; seed.js writes the files under DIR/sound.
  app.use('/sound', express.static(path.join(DIR, 'sound')));
  // The shop's preorder endpoints: no payment service exists here, so every order stays unpaid.
  // The app's parsers read result, message and paramters.prepay_id (+ sign for WeChat): all present.
  app.post(['/app_buy/preorder_alipay.php', '/app_buy/preorder_weixin.php'], (req, res) =>
    res.json({ result: false, message: 'Online payment is not available here: the order stays unpaid.', paramters: { prepay_id: '', sign: '' } }));
  // No SMS service exists here: a test reads the code that was "sent" to a phone number.
  app.get('/test/sms_code', async (req, res) => {
    const phone = String(req.query.phone_number || '');
    const row = await new Parse.Query('SmsCode').equalTo('phone_number', phone).descending('createdAt').first({ useMasterKey: true });
    res.json({ phone_number: phone, code: row ? row.get('code') : null });
  });
  app.listen(PORT, '127.0.0.1', () => console.log(`Parse backend stand-in on ${serverURL}`));
})().catch((e) => { console.error(e); process.exit(1); });
