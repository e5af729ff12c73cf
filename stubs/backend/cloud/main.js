// Local stand-in for the app's Parse backend: cloud code for the functions the app calls.
// Each function answers a JSON string {ResultCode, message, ...} that the app parses: ResultCode "0"
// is done, "1" refused. No SMS service exists here: a code is stored in class SmsCode (readable with
// the master key only) and a test reads it there or at GET /test/sms_code (server.js).
// Licences and receipts are always refused: nothing is ever paid here.
const crypto = require('crypto');

const M = { useMasterKey: true };
const PHONE = /^1[0-9]{10}$/;
const reply = (done, message, extra) => JSON.stringify({ ResultCode: done ? '0' : '1', message, ...extra });
const findUser = (phone) => new Parse.Query(Parse.User).equalTo('username', phone).first(M);

async function codeIsRight(phone, code) {
  if (!phone || !code) return false;
  const row = await new Parse.Query('SmsCode').equalTo('phone_number', String(phone)).descending('createdAt').first(M);
  return !!row && row.get('code') === String(code);
}

async function sendCode(phone, purpose) {
  phone = String(phone || '');
  if (!PHONE.test(phone)) return reply(false, 'The phone number is not valid.');
  const user = await findUser(phone);
  if (purpose === 'register' && user) return reply(false, 'This phone number is already registered.');
  if (purpose === 'reset_password' && !user) return reply(false, 'No member has this phone number.');
  const code = String(crypto.randomInt(100000, 1000000));
  await new Parse.Object('SmsCode').save({ phone_number: phone, code, purpose }, M);
  return reply(true, 'The validate code has been sent.');
}

Parse.Cloud.define('send_phone_validate_code_register_new_user', (req) => sendCode(req.params.phone_number, 'register'));

Parse.Cloud.define('send_phone_validate_code_reset_password', (req) => sendCode(req.params.phone_number, 'reset_password'));

Parse.Cloud.define('validate_sms_code', async (req) =>
  (await codeIsRight(req.params.phone_number, req.params.validate_code))
    ? reply(true, 'The validate code is right.') : reply(false, 'The validate code is wrong.'));

Parse.Cloud.define('reset_password', async (req) => {
  const { phone_number, validate_code, new_password } = req.params;
  if (!new_password) return reply(false, 'The password is blank.');
  if (!(await codeIsRight(phone_number, validate_code))) return reply(false, 'The validate code is wrong.');
  const user = await findUser(String(phone_number));
  if (!user) return reply(false, 'No member has this phone number.');
  user.setPassword(String(new_password));
  await user.save(null, M);
  return reply(true, 'The password has been reset.');
});

// The licence server: it has no licence for anyone.
Parse.Cloud.define('get_last_license', (req) =>
  reply(false, 'No license.', { product_identifier: String(req.params.product_identifier || ''), expiration_timestamp: '0' }));

// Billing: no store can be reached here, so no receipt is ever valid.
Parse.Cloud.define('validate_googleplay_receipt', () => reply(false, 'The receipt is refused: the order is unpaid.'));

// A phone sign-up (username = phone number, with validate_code) needs the code sent to that phone.
Parse.Cloud.beforeSave(Parse.User, async (req) => {
  const user = req.object;
  if (req.original || req.master) return;
  const phone = user.get('username') || '';
  if (!PHONE.test(phone) && user.get('validate_code') === undefined) return;
  if (!(await codeIsRight(phone, user.get('validate_code')))) {
    throw new Parse.Error(Parse.Error.VALIDATION_ERROR, 'The validate code is wrong.');
  }
});
